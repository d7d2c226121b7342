#!/usr/bin/env bash
# Build step run by Maven (generate-sources): unpacks the AAR dependencies, links the resources with aapt2 into
# R classes and a resource APK, stages the sources to compile and writes Robolectric's test configuration.
set -euo pipefail
base=$1; target=$base/target
framework=/usr/share/android-framework-res/framework-res.apk
aars=$target/aars; unpacked=$target/aar; flat=$target/aapt; staging=$target/staging
rm -rf "$unpacked" "$flat" "$staging"
mkdir -p "$unpacked" "$flat" "$staging" "$target/classes" "$target/test-classes/com/android/tools"

packages=(); links=()
for aar in "$aars"/*.aar; do
  name=$(basename "$aar" .aar); dir=$unpacked/$name
  unzip -qo "$aar" -d "$dir"
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$target/classes"
  for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d "$target/classes"; done
  package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o "$flat/$name.zip"
    links+=(-R "$flat/$name.zip"); packages+=("$package")
  fi
done
for aar in "$target"/test-aars/*.aar; do
  [ -f "$aar" ] || continue
  unzip -qo -p "$aar" classes.jar > "$target/test.jar" && unzip -qo "$target/test.jar" -d "$target/test-classes"
done

aapt2 compile --dir "$base/src/main/res" -o "$flat/app.zip"
extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -I "$framework" --manifest "$base/src/main/AndroidManifest.xml" "${links[@]}" -R "$flat/app.zip" \
  --auto-add-overlay --java "$staging" --extra-packages "$extra" -o "$target/resources.ap_"

# The part of src/main/java that is brought into the build, one path a line.
while IFS= read -r path; do
  [ -z "$path" ] || [ "${path#\#}" != "$path" ] && continue
  mkdir -p "$staging/$(dirname "$path")"; cp "$base/src/main/java/$path" "$staging/$path"
done < "$base/sources.txt"
[ -d "$base/stubs/main" ] && cp -r "$base/stubs/main/." "$staging/"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/resources.ap_
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_custom_package=com.galvemex.roger.myrogermic
PROPS
