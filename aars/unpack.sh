#!/usr/bin/env bash
# Unpacks every AAR copied to target/aar-files: classes into target/classes, res/ and the manifest
# into target/aar/<name>/, which the app module hands to aapt.
set -euo pipefail
cd "$(dirname "$0")/target"
rm -rf aar classes && mkdir -p aar classes
for f in aar-files/*.aar; do
  n=$(basename "$f" .aar)
  mkdir -p "aar/$n" && unzip -q -o "$f" -d "aar/$n"
  for j in "aar/$n/classes.jar" "aar/$n"/libs/*.jar; do
    if [ -f "$j" ]; then unzip -q -o "$j" -d classes -x 'META-INF/MANIFEST.MF' 2>/dev/null || [ $? -eq 11 ]; fi
  done
  # Debian's aapt rejects a format on an android: attr inside a declare-styleable.
  if [ -d "aar/$n/res" ]; then
    { grep -rl 'name="android:' "aar/$n/res" --include='*.xml' || true; } | xargs -r perl -pi -e 's/<attr format="[^"]*" (name="android:[^"]*")/<attr $1/g; s/(<attr name="android:[^"]*") format="[^"]*"/$1/g'
  fi
done
# copied afresh by every build, so a changed version leaves nothing stale behind
rm -rf aar-files
