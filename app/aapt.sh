#!/usr/bin/env bash
# Makes R (for the app, its service layer and every library with resources) and the resource apk
# that Robolectric reads, and the synthetic-views compiler plugin, with Debian's aapt, from ../src/main/res and the libraries' res.
set -euo pipefail
app=$(cd "$(dirname "$0")" && pwd)
root=$(dirname "$app")
out=$app/target
rm -rf "$out/generated-sources/r"
mkdir -p "$out/generated-sources/r" "$out/test-classes/com/android/tools"
res=(-S "$root/src/main/res")
pkgs=net.jalvono.trendypalbusinesslogic
for d in "$root"/aars/target/aar/*/; do
  [ -d "$d/res" ] || continue
  res+=(-S "$d/res")
  pkgs+=:$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
done
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -I /usr/share/android-framework-res/framework-res.apk \
  "${res[@]}" --extra-packages "$pkgs" -J "$out/generated-sources/r" -F "$out/resources.apk"
# The synthetic-views compiler plugin, renamed for the compiler that kotlin-maven-plugin runs.
python3 "$app/unshade.py" "$1" "$out/kotlin-android-extensions.jar"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$out/resources.apk
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=net.jalvono.customerapplication
PROPS
