#!/usr/bin/env bash
# Unpacks the AARs that maven-dependency-plugin copied to <target>/aars: their classes go into <target>/classes,
# their resources (rewritten where Debian's aapt 1 rejects them) beside the app's; then aapt makes R for the app
# and every library, packs target/resources.ap_, and the Robolectric test config points at both. Robolectric's own
# AARs (<target>/test-aars) go into test-classes.
set -euo pipefail
base=$(cd "$(dirname "$0")/.." && pwd)
target=${1:-$base/target}
aars=$target/aars; unpacked=$target/aar; rdir=$target/generated-sources/r
mkdir -p "$unpacked" "$target/classes" "$rdir" "$target/test-classes/com/android/tools"
res_args=(); packages=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar); dir=$unpacked/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"
    done
    if [ -d "$dir/res" ]; then
      find "$dir/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*"[[:space:]]+name="(android:[^"]*)"#<attr name="\1"#g' \
        -e 's#<attr name="(android:[^"]*)"[[:space:]]+format="[^"]*"#<attr name="\1"#g'
      find "$dir/res" -path '*/layout*/*.xml' -print0 | xargs -0 -r sed -i -e 's#"@id/#"@+id/#g'
    fi
    touch "$dir/.done"
  fi
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  [ -n "$pkg" ] && packages+=("$pkg")
done
for aar in "$target"/test-aars/*.aar; do
  [ -f "$aar" ] && unzip -q -o -j "$aar" classes.jar -d "$target/test-aar" && unzip -q -o "$target/test-aar/classes.jar" -d "$target/test-classes"
done
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
rm -rf "$rdir"; mkdir -p "$rdir"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" \
  "${res_args[@]}" --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk "${assets[@]}" -0 tflite \
  -J "$rdir" -F "$target/resources.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.pelrara.phone.cleaner.speed.booster.cache.cleaner
PROPS
