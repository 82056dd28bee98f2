#!/usr/bin/env bash
# Build step: each folder stubs/native/NAME (C stand-ins for native libraries that can't be had) -> OUT/libNAME.so
set -euo pipefail
src=$1; out=$2
mkdir -p "$out"
[ -d "$src" ] || exit 0
jdk=$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")
for d in "$src"/*/; do
  [ -d "$d" ] || continue
  name=$(basename "$d")
  gcc -shared -fPIC -O1 -I"$jdk/include" -I"$jdk/include/linux" -o "$out/lib$name.so" "$d"*.c
done
