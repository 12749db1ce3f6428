#!/usr/bin/env bash
# Puts the unpacked AARs' classes on the class path (the build's classes folder) and runs Debian's aapt over
# src/main/res and the AARs' res: R.java for the app and each library package, and the resource apk that
# Robolectric reads. Usage: aapt.sh BUILD_DIR
set -euo pipefail
top=$(cd "$(dirname "$0")/.." && pwd)
out=$1
mkdir -p "$out/classes" "$out/generated-sources/r" "$out/test-classes/com/android/tools"
res=(-S "$top/src/main/res")
pkgs=()
for file in "$out"/aar/*.aar; do
  aar="${file%.aar}/"
  [ "$aar.done" -nt "$file" ] || { rm -rf "$aar"; unzip -qo "$file" -d "$aar"; touch "$aar.done"; }
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] || continue
    stamp="$out/aar/.$(basename "$aar")-$(basename "$jar").done"
    [ "$stamp" -nt "$jar" ] || { unzip -qo "$jar" -d "$out/classes" -x 'META-INF/*' || [ $? = 11 ]; touch "$stamp"; }
  done
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    res+=(-S "$aar/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
assets="$top/src/main/assets"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$top/src/main/AndroidManifest.xml" "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$out/generated-sources/r" ${extra:+--extra-packages "$extra"} \
  $([ -d "$assets" ] && echo "-A $assets") \
  -F "$out/resources.ap_"
cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_merged_assets=$assets
android_custom_package=com.SelsaNor.Wala
PROPS
