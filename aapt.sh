#!/usr/bin/env bash
# Builds what Android Studio would for the app, for Robolectric: unpacks the AARs that Maven copied
# to target/aars, puts their classes where javac and the tests see them (target/classes), links
# src/main/res and every AAR's res with Debian's aapt into target/resources.ap_, writes the
# libraries' R classes and Robolectric's test_config.properties. Maven runs it (pom.xml).
set -e
cd "$(dirname "$0")"
top=$(pwd)
t=$top/target
rm -rf "$t/aar" "$t/ids" "$t/generated-sources/aapt"
mkdir -p "$t/ids/values" "$t/generated-sources/aapt" "$t/classes/com/android/tools"
res=() pkgs=()
for a in "$t"/aars/*.aar; do
  d=$t/aar/$(basename "$a" .aar)
  mkdir -p "$d" && (cd "$d" && jar xf "$a")
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && (cd "$t/classes" && jar xf "$j")
  done
  [ -d "$d/res" ] || continue
  # aapt v1 reads neither aapt2's <id name=".."/> shorthand nor a format on a re-declared android: attr.
  find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's|<id name="([^"]*)" */>|<item type="id" name="\1"/>|g' \
    -e 's|<attr format="[^"]*" name="android:|<attr name="android:|g' {} +
  res+=(-S "$d/res")
  pkgs+=("$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
# Layouts may name an @+id before the file that declares it; declare every one up front.
{
  echo '<resources>'
  grep -rhoE '@\+id/[A-Za-z0-9_]+' src/main/res "$t"/aar/*/res | sort -u | sed -E 's|@\+id/(.*)|<item type="id" name="\1"/>|'
  echo '</resources>'
} > "$t/ids/values/ids.xml"
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk \
  -S src/main/res "${res[@]}" -S "$t/ids" \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -m -J "$t/generated-sources/aapt" -F "$t/resources.ap_"
# The app's own R is src/main/java/com/zenrolix/co/in/R.java, pinned by res/values/public.xml.
rm "$t/generated-sources/aapt/com/zenrolix/co/in/R.java"
cat > "$t/classes/com/android/tools/test_config.properties" <<END
android_merged_manifest=$top/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_custom_package=com.zenrolix.co.in
END
