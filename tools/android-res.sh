#!/usr/bin/env bash
# Called by Maven (exec-maven-plugin, phase generate-sources) after
# maven-dependency-plugin:copy-dependencies has copied every AAR to target/aar-files/.
#  0. runs Jetifier on the AARs named in $JETIFY, unzips each AAR to target/aar/<groupId>.<artifactId>-<version>/
#  1. puts each AAR's classes.jar (and libs/*.jar) into target/classes, so that
#     kotlinc, javac and surefire all see them (the output dir is on every class path);
#  2. runs Debian's aapt (v1) on the app's res + every AAR's res (after small syntax fix-ups, 0b):
#     the app's R.java -> target/generated-sources/r, compiled resources (Robolectric loads them)
#     -> target/resources.ap_, symbols -> target/R.txt;
#  3. writes a thin R.java for every library package (nested classes extend the app R's).
set -euo pipefail
BASE=${1:?basedir}
TARGET=${2:?build dir}
AAR_DIR="$TARGET/aar"
CLASSES="$TARGET/classes"
R_DIR="$TARGET/generated-sources/r"
MANIFEST="$BASE/src/main/AndroidManifest.xml"
APP_RES="$BASE/src/main/res"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
AAPT=${AAPT:-aapt}

command -v "$AAPT" >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$FRAMEWORK" ] || { echo "$FRAMEWORK missing: apt-get install -y android-framework-res" >&2; exit 1; }

shopt -s nullglob
# copy-dependencies never deletes: drop the copies when done, so an AAR left from an older version
# (after a version change without 'mvn clean') cannot sneak into the next build
trap 'rm -rf "$TARGET/aar-files"' EXIT
# unzip: exit 1 = warnings only (e.g. bugly's empty classes.jar), 11 = none of the named members
unz() { local rc=0 err; err=$(unzip -qqo "$@" 2>&1) || rc=$?; [ $rc -le 1 ] || [ $rc -eq 11 ] || { echo "unzip $* failed ($rc): $err" >&2; exit $rc; }; }
# ---- 0. jetify the AARs built on the old support library, then unzip all AARs ----
# JETIFY: space-separated globs of file names in target/aar-files (set in pom.xml);
# the jetifier jars were copied to target/jetifier-lib by maven-dependency-plugin:copy
rm -rf "$AAR_DIR" "$TARGET/aar-jetified"; mkdir -p "$AAR_DIR" "$TARGET/aar-jetified"
jet_args=()
read -ra jet_pats <<< "${JETIFY:-}"   # (no glob expansion here; nullglob is on)
for aar in "$TARGET"/aar-files/*.aar; do
  for pat in "${jet_pats[@]}"; do
    case "$(basename "$aar")" in $pat) jet_args+=("$aar" "$TARGET/aar-jetified/$(basename "$aar")");; esac
  done
done
if [ ${#jet_args[@]} -gt 0 ]; then
  "${JAVA_HOME:+$JAVA_HOME/bin/}java" -cp "$TARGET/jetifier-lib/*" "$BASE/tools/Jetify.java" "${jet_args[@]}" 2>&1 | grep -v '^Note:' || true
  for ((i = 1; i < ${#jet_args[@]}; i += 2)); do
    [ -s "${jet_args[$i]}" ] || { echo "jetifier did not write ${jet_args[$i]}" >&2; exit 1; }
  done
fi
for aar in "$TARGET"/aar-files/*.aar; do
  n=$(basename "$aar" .aar)
  [ -f "$TARGET/aar-jetified/$n.aar" ] && aar="$TARGET/aar-jetified/$n.aar"
  unz "$aar" 'classes.jar' 'libs/*.jar' 'res/*' 'R.txt' 'AndroidManifest.xml' -d "$AAR_DIR/$n"
done

# ---- 0b. make aapt2-era library res readable by aapt v1 -------------------------
# (only the unpacked copies under target/aar are edited)
#  - <id name="x"/>                      -> <item type="id" name="x"/>
#  - <attr format="float" name="android:alpha"/> (format on a framework attr) -> <attr name="android:alpha"/>
#    (aapt v1: 'Attribute "android:alpha" has already been defined')
for f in "$AAR_DIR"/*/res/values*/*.xml; do
  sed -i -E \
    -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]+)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]+)" format="[^"]*"#<attr name="\1"#g' \
    "$f"
done
#  - "@id/x" used before the view that declares it (aapt2 allows forward refs) -> "@+id/x"
for f in "$AAR_DIR"/*/res/layout*/*.xml; do
  sed -i -e 's#"@id/#"@+id/#g' "$f"
done

# ---- 1. AAR classes ----------------------------------------------------------
mkdir -p "$CLASSES"
for jar in "$AAR_DIR"/*/classes.jar "$AAR_DIR"/*/libs/*.jar; do
  # skip jar signatures and manifests
  unz "$jar" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' -d "$CLASSES"
done

# ---- 2. aapt -----------------------------------------------------------------
res_args=(-S "$APP_RES")
pkgs=()
for d in "$AAR_DIR"/*/; do
  d=${d%/}
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res_args+=(-S "$d/res")
  fi
  # a library needs its own R class when its R.txt lists anything
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    p=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done

# the project's own R packages (R_PACKAGES, set in pom.xml) get the same thin R as the libraries
read -ra own_pkgs <<< "${R_PACKAGES:-}"
pkgs+=("${own_pkgs[@]}")

rm -rf "$R_DIR"; mkdir -p "$R_DIR"
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" \
  -I "$FRAMEWORK" \
  "${res_args[@]}" \
  -J "$R_DIR" \
  --output-text-symbols "$TARGET" \
  -F "$TARGET/resources.ap_"

# ---- 3. library R classes ----------------------------------------------------
# aapt's --extra-packages would write a full copy of R.java per library (2 MB each here, slow to
# compile). Instead each library R gets empty nested classes that extend the app R's nested classes:
# library bytecode does getstatic lib/R$attr.x, and the JVM finds x in the superclass.
APP_R=$(find "$R_DIR" -name R.java)
APP_PKG=$(sed -n 's/^package \(.*\);/\1/p' "$APP_R")
sed -i 's/public static final class /public static class /' "$APP_R"
kinds=$(sed -n 's/^    public static class \([a-z_]*\) {.*/\1/p' "$APP_R")
for p in "${pkgs[@]}"; do
  [ "$p" = "$APP_PKG" ] && continue
  dir="$R_DIR/${p//.//}"; mkdir -p "$dir"
  {
    echo "package $p;"
    echo "public final class R {"
    for k in $kinds; do echo "  public static final class $k extends $APP_PKG.R.$k {}"; done
    echo "}"
  } > "$dir/R.java"
done
echo "android-res: $(( ${#res_args[@]} / 2 )) res dirs, ${#pkgs[@]} library R classes, R.java in $R_DIR"
