#!/bin/bash
# Unpacks the AAR dependencies (copied by Maven to target/aars) and makes R and the resource apk
# with Debian's aapt2, then tells Robolectric where they are. Called by pom.xml in generate-sources.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$PWD/target
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
AAPT2=${AAPT2:-/usr/lib/android-sdk/build-tools/debian/aapt2}
# classes that the stand-ins in stubs/ replace: the served ones would need the Google Play services app
STANDIN='com/google/android/gms/common/api/GoogleApiClient* com/google/android/gms/common/api/Api.class com/google/android/gms/common/api/Api$*'

rm -rf "$T/aar" "$T/aapt" "$T/generated-sources/r"
mkdir -p "$T/aar" "$T/aapt" "$T/classes" "$T/generated-sources/r" "$T/test-classes/com/android/tools"
packages=()
zips=()
for aar in "$T"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$T/aar/$name
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [[ -f $jar ]] || continue
    # exit code 11: none of the left-out names is in this jar
    unzip -qo "$jar" -d "$T/classes" -x 'META-INF/*' $STANDIN 2>/dev/null || (($? == 11))
  done
  # AndroidX resources repeat the support library's under the same names: leave them out
  [[ $name == androidx.* ]] && continue
  if [[ -d $dir/res ]] && [[ -n $(ls -A "$dir/res") ]]; then
    "$AAPT2" compile --dir "$dir/res" -o "$T/aapt/$name.zip"
    zips+=(-R "$T/aapt/$name.zip")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
"$AAPT2" compile --dir src/main/res -o "$T/aapt/app.zip"
assets=()
[[ -d src/main/assets ]] && assets=(-A src/main/assets)
"$AAPT2" link --auto-add-overlay --manifest src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  "${zips[@]}" -R "$T/aapt/app.zip" "${assets[@]}" \
  --extra-packages "$(IFS=:; echo "${packages[*]}")" \
  --java "$T/generated-sources/r" -o "$T/resources.ap_"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=com.bribeza.driver
PROPS
# copied anew by the next build, so that a changed dependency leaves no old AAR behind
rm -rf "$T/aars"
