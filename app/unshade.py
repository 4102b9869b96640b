#!/usr/bin/env python3
"""Rewrites the synthetic-views compiler plugin (kotlin-android-extensions), which is built against the
shaded kotlin-compiler-embeddable, to the unshaded names of the kotlin-compiler that kotlin-maven-plugin
runs: every org.jetbrains.kotlin.com.intellij name becomes com.intellij.  Usage: unshade.py IN.jar OUT.jar"""
import struct, sys, zipfile

OLD, NEW = (b"org/jetbrains/kotlin/com/intellij/", b"org.jetbrains.kotlin.com.intellij."), (b"com/intellij/", b"com.intellij.")


def fix(b):
    for o, n in zip(OLD, NEW):
        b = b.replace(o, n)
    return b


def rewrite_class(data):
    count = struct.unpack(">H", data[8:10])[0]
    out, i, k = [data[:10]], 10, 1
    while k < count:
        tag = data[i]
        if tag == 1:
            n = struct.unpack(">H", data[i + 1:i + 3])[0]
            s = fix(data[i + 3:i + 3 + n])
            out.append(bytes([1]) + struct.pack(">H", len(s)) + s)
            i += 3 + n
        else:
            size = {3: 5, 4: 5, 5: 9, 6: 9, 7: 3, 8: 3, 9: 5, 10: 5, 11: 5, 12: 5, 15: 4, 16: 3, 17: 5, 18: 5, 19: 3, 20: 3}[tag]
            out.append(data[i:i + size])
            i += size
            k += 1 if tag in (5, 6) else 0
        k += 1
    out.append(data[i:])
    return b"".join(out)


with zipfile.ZipFile(sys.argv[1]) as src, zipfile.ZipFile(sys.argv[2], "w", zipfile.ZIP_DEFLATED) as dst:
    for e in src.infolist():
        data = src.read(e.filename)
        data = rewrite_class(data) if e.filename.endswith(".class") else fix(data)
        dst.writestr(e.filename, data)
