#!/usr/bin/env bash
# Android build step that Maven can't do: unpacks the AARs that maven-dependency-plugin copied into
# $OUT/aars-packed, puts their classes.jar (and libs/*.jar) into the output folder $OUT/classes (Maven puts
# no AAR on a class path; the output folder is on every one), rewrites the few res entries Debian's aapt1 rejects, runs aapt over the app's
# res with the libraries' res, and writes Robolectric's test_config.properties.
# Usage: scripts/android-prep.sh <build dir> <project dir>
set -euo pipefail
OUT=$(realpath -m "$1"); BASE=$(realpath "$2")
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
old_r=$( { md5sum < "$OUT/generated-sources/r/com/velvavia/R.java"; } 2>/dev/null || true)
rm -rf "$OUT/aars" "$OUT/generated-sources/r"
mkdir -p "$OUT/aars" "$OUT/classes" "$OUT/generated-sources/r" "$OUT/generated-test-resources/com/android/tools"
res_args=(); pkgs=()
[ -d "$BASE/src/main/res" ] && res_args+=(-S "$BASE/src/main/res")
for aar in "$OUT"/aars-packed/*.aar; do
  name=$(basename "$aar" .aar); dir="$OUT/aars/$name"
  mkdir -p "$dir"; (cd "$dir" && unzip -qo "$aar")
  for j in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$j" ] && (cd "$OUT/classes" && unzip -qqo "$j" -x 'META-INF/*' >/dev/null 2>&1 || true)
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    # aapt1 (framework API 29) rejects <macro>, the <id name=".."/> tag and android:lStar
    find "$dir/res" -name '*.xml' -print0 | xargs -0 sed -i -E \
      -e '/<macro /d' -e '/android:lStar/d' -e 's#<id name="([^"]+)"( )?/>#<item type="id" name="\1"/>#g'
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -n "$pkg" ] && pkgs+=("$pkg")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx com.velvavia | paste -sd: -)
assets=(); [ -d "$BASE/src/main/assets" ] && assets=(-A "$BASE/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors -M "$BASE/src/main/AndroidManifest.xml" \
  "${res_args[@]}" "${assets[@]}" -I "$FRAMEWORK" \
  -J "$OUT/generated-sources/r" --extra-packages "$extra" -F "$OUT/resources.ap_"
# androidx.core reads R.styleable.ColorStateListItem_android_lStar, an attribute aapt1 doesn't know
# (dropped above): it is given the slot of core's own lStar attribute, which the res never sets.
find "$OUT/generated-sources/r" -name R.java -print0 | xargs -0 sed -i -E \
  's/^( *public static (final )?int )ColorStateListItem_lStar( *= *)([0-9]+);/&\n\1ColorStateListItem_android_lStar\3\4;/'
# ids are constants inlined into the app's classes: when they change, javac recompiles everything
[ "$old_r" = "$(md5sum < "$OUT/generated-sources/r/com/velvavia/R.java")" ] || rm -rf "$OUT/maven-status"
# R is compiled here, into the output folder: the committed src/main/java/com/velvavia/R.java is excluded
# from javac by its path, which would exclude the generated one too.
find "$OUT/generated-sources/r" -name R.java > "$OUT/r-sources.txt"
javac -nowarn -encoding UTF-8 -d "$OUT/classes" @"$OUT/r-sources.txt"
cat > "$OUT/generated-test-resources/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$OUT/resources.ap_
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_merged_assets=$BASE/src/main/assets
android_custom_package=com.velvavia
PROPS
