#!/bin/bash
# Builds the replacements of the car navigation's native libraries (stubs/native/*.c) into
# TARGET/native, the tests' java.library.path: each forwards its JNI methods to a Java class in
# stubs/java. libc++_shared is the NDK's C++ runtime that libnavicore needs loaded first; libmapbase and
# libtxnavengine hold the guidance engine, whose work the Java stand-ins do: these three are empty.
# usage: build.sh BASEDIR TARGET JAVA_HOME
set -e
src="$1/stubs/native"; out="$2/native"; jdk="$3"
mkdir -p "$out"
for c in "$src"/*.c; do
    lib="$out/lib$(basename "$c" .c).so"
    [ "$lib" -nt "$c" ] || gcc -shared -fPIC -O2 -I"$jdk/include" -I"$jdk/include/linux" "$c" -o "$lib"
done
for lib in c++_shared mapbase txnavengine; do
    [ -f "$out/lib$lib.so" ] || echo "" | gcc -shared -fPIC -x c - -o "$out/lib$lib.so"
done
