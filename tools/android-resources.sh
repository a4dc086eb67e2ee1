#!/usr/bin/env bash
# Build step (run by Maven in generate-sources): unpacks the AAR dependencies that Maven copied to
# target/aars, puts their classes into target/classes, and has Debian's aapt make R for the app and
# for each library with resources, plus the resource apk that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")/.."
target=target
mkdir -p "$target/aar" "$target/classes/com/android/tools" "$target/generated-sources/r"
res_args=()
packages=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  rm -rf "$dir" && mkdir -p "$dir"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"
  done
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" -F "$target/resources.ap_" \
  --custom-package com.rentera.joymyanmarmusic --extra-packages "$extra"
abs=$(cd "$target" && pwd)
cat > "$target/classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$abs/resources.ap_
android_merged_manifest=$(cd src/main && pwd)/AndroidManifest.xml
android_custom_package=com.rentera.joymyanmarmusic
PROPS
