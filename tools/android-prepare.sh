#!/usr/bin/env bash
# Runs in Maven's generate-sources phase (exec-maven-plugin), after maven-dependency-plugin
# copy-dependencies has copied every AAR to target/aar-files/main/ (Robolectric's test-only
# AARs to target/aar-files/test/). It
#   0. unzips each AAR into target/aars/<file-name>/ (plexus-archiver has no 'aar' unarchiver);
#   1. extracts each AAR's classes.jar (and libs/*.jar) into target/classes (test AARs:
#      target/test-classes), so javac and surefire see them (Maven never puts an AAR on a class path);
#   2. runs Debian's aapt over src/main/res + every AAR's res/, generating R.java for the app
#      package and for every library package whose classes use their own R, and packaging
#      target/android/resources.ap_ (compiled resources.arsc + binary manifest + res/),
#      which Robolectric loads in binary resources mode via com/android/tools/test_config.properties.
set -euo pipefail

BASE=${1:?usage: android-prepare.sh <basedir> [<builddir>]}
BUILD=${2:-$BASE/target}
AAPT=${AAPT:-aapt}
FRAMEWORK_RES=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
MANIFEST=$BASE/src/main/AndroidManifest.xml
RES=$BASE/src/main/res
ASSETS=$BASE/src/main/assets
AAR_FILES=$BUILD/aar-files
AARS=$BUILD/aars
TEST_AARS=$BUILD/test-aars
OUT=$BUILD/android
GEN=$BUILD/generated-sources/r

command -v "$AAPT" >/dev/null || { echo "android-prepare: '$AAPT' not found (apt-get install -y aapt android-framework-res)" >&2; exit 1; }
[ -f "$FRAMEWORK_RES" ] || { echo "android-prepare: $FRAMEWORK_RES missing (apt-get install -y android-framework-res)" >&2; exit 1; }

# 0. unzip the AARs
unzip_aars() {
  local from=$1 to=$2 f
  rm -rf "$to" && mkdir -p "$to"
  [ -d "$from" ] || return 0
  for f in "$from"/*.aar; do
    [ -f "$f" ] || continue
    unzip -qo "$f" -d "$to/$(basename "$f" .aar)"
  done
}
unzip_aars "$AAR_FILES/main" "$AARS"
unzip_aars "$AAR_FILES/test" "$TEST_AARS"

# 1. AAR classes onto the class path (output directories are always on it)
extract_classes() {
  local from=$1 to=$2 d j
  [ -d "$from" ] || return 0
  mkdir -p "$to"
  for d in "$from"/*/; do
    for j in "$d"classes.jar "$d"libs/*.jar; do
      [ -f "$j" ] && unzip -qqo "$j" -d "$to"
    done
  done
  return 0
}
extract_classes "$AARS" "$BUILD/classes"
extract_classes "$TEST_AARS" "$BUILD/test-classes"

# 2. resources
res_args=(-S "$RES")          # app first: on a clash the left-most -S wins
# the app's own library packages (remote config, zoom and share) read their R from the app's resources
pkgs=(com.ixsatec.vmremoteconfig com.ixsatec.vmzoomandshared)
for d in "$AARS"/*/; do
  if [ -d "${d}res" ] && [ -n "$(ls -A "${d}res")" ]; then res_args+=(-S "${d}res"); fi
  [ -f "${d}AndroidManifest.xml" ] && [ -f "${d}classes.jar" ] || continue
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${d}AndroidManifest.xml" | head -n1)
  [ -n "$pkg" ] || continue
  # this library needs its own R class only if its classes reference <pkg>/R$...
  if { unzip -p "${d}classes.jar" || true; } | grep -qa "${pkg//.//}/R\\$"; then pkgs+=("$pkg"); fi
done
extra=()
if [ ${#pkgs[@]} -gt 0 ]; then extra=(--extra-packages "$(IFS=:; echo "${pkgs[*]}")"); fi
assets=()
if [ -d "$ASSETS" ]; then assets=(-A "$ASSETS"); fi

rm -rf "$GEN" && mkdir -p "$GEN" "$OUT"
cp "$MANIFEST" "$OUT/AndroidManifest.xml"
"$AAPT" package -f -m --auto-add-overlay \
  -M "$MANIFEST" \
  -I "$FRAMEWORK_RES" \
  "${res_args[@]}" \
  "${assets[@]}" \
  "${extra[@]}" \
  -J "$GEN" \
  -F "$OUT/resources.ap_"
