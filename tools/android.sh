#!/usr/bin/env bash
# Does what the Android Gradle plugin would: unpacks the AARs that pom.xml names (their classes
# into target/aar/aar-classes.jar, their res/ for aapt), then runs Debian's aapt to make R for the
# app and each library and the resource apk that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
B=${BUILD_DIR:-target}
T=$B/aar
rm -rf "$T" "$B/generated-sources/r" "$B/aapt"
mkdir -p "$T/files" "$T/classes" "$B/generated-sources/r" "$B/aapt"
mvn -q -B -P '!aar-classes' -Dbuild.dir="$(realpath "$B")" dependency:copy-dependencies -DincludeTypes=aar -DincludeScope=test \
    -DoutputDirectory="$T/files"
res=() pkgs=()
for aar in "$T"/files/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$T/$name"
  mkdir -p "$dir"
  unzip -q -o "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$T/classes" -x 'META-INF/MANIFEST.MF'
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$T/classes" -x 'META-INF/MANIFEST.MF'; done
  pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt (v1) spells two things of aapt2's otherwise: <id> items, and android: attrs given a format
    find "$dir/res" -path '*/values*' -name '*.xml' -exec perl -pi -e \
      's{<id name="([^"]*)"\s*/>}{<item type="id" name="$1"/>}g; s{<attr format="[^"]*" name="(android:[^"]*)"}{<attr name="$1"}g' {} +
    res+=(-S "$dir/res")
  fi
done
(cd "$T/classes" && jar cf ../aar-classes.jar .)
extra=$(printf '%s\n' "${pkgs[@]}" | grep -v '^com.obnenix.myplant$' | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" -A src/main/assets \
  -I "$FRAMEWORK" -J "$B/generated-sources/r" -F "$B/aapt/resources.ap_" \
  --extra-packages "$extra"
