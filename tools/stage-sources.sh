#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources): copies src/main/java to the staged
# source root, less the files named in build-excludes.txt (one path under src/main/java a line;
# '#' starts a comment). The Kotlin plugin has no excludes, so this one list keeps files out of the build.
set -euo pipefail
BASE=${1:?basedir}
OUT=${2:?staged dir}
rm -rf "$OUT"; mkdir -p "$OUT"
cp -r "$BASE/src/main/java/." "$OUT/"
sed -e 's/#.*//' -e 's/[[:space:]]*$//' "$BASE/build-excludes.txt" | while read -r f; do
  [ -z "$f" ] && continue
  [ -e "$OUT/$f" ] || { echo "build-excludes.txt: no such file: $f" >&2; exit 1; }
  rm -rf "$OUT/$f"
done
echo "stage-sources: $(find "$OUT" -type f | wc -l) source files staged"
