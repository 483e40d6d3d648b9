#!/usr/bin/env bash
# Unpacks the AARs' classes for javac, then makes R and target/resources.ap_ with Debian's aapt,
# and tells Robolectric where they are.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/aar $T/generated-sources/r $T/test-classes/com/android/tools
RES_ARGS=()
for aar in $T/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $T/classes -x 'META-INF/*'
  case "$name" in
    fragment-*|core-1*|activity-*|savedstate-*|lifecycle-viewmodel-2*|glide-*)
      if [ -d "$dir/res" ]; then
        find "$dir/res" -name '*.xml' -path '*values*' -exec sed -i 's/<id name=/<item type="id" name=/g' {} +
        RES_ARGS+=(-S "$dir/res")
      fi;;
  esac
done
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
aapt package -f -m --auto-add-overlay \
  -M src/main/AndroidManifest.xml -S src/main/res "${RES_ARGS[@]}" "${ASSETS[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_ \
  --custom-package vch.qqf.common_library \
  --extra-packages vch.qqf.z_common_character:androidx.fragment:androidx.core:androidx.activity:androidx.savedstate:androidx.lifecycle.viewmodel:com.bumptech.glide
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=vch.qqf.common_library
PROPS
