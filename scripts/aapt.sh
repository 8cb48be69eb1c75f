#!/usr/bin/env bash
# Run by Maven (generate-sources) with the build folder (target) after the AARs are copied to its aar-files/:
# unpacks them to target/aars/<artifactId>, puts every classes.jar into target/aar-classes, links
# src/main/res with each AAR's res (Debian aapt, Android 10 framework) into target/resources.ap_
# and R.java for every package, and writes Robolectric's test_config.properties. All under target/.
set -euo pipefail
cd "$(dirname "$0")/.."
T=$(realpath "${1:-target}")
A=$T/aars
if [ ! -f "$T/aar-classes/.done" ] || [ -n "$(find "$T/aar-files" -newer "$T/aar-classes/.done")" ]; then
    rm -rf "$A" "$T/aar-classes"; mkdir -p "$A" "$T/aar-classes"
    for f in "$T"/aar-files/*.aar; do
        d=$A/$(basename "$f" .aar)
        unzip -qo "$f" -d "$d"
        [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/aar-classes"
        [ -d "$d/res" ] || continue
        # aapt v1 rejects <id name=..>, forward "@id/" references in layouts and a format on android:translationX/Y/Z
        find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr format="dimension" name="(android:translation[XYZ])"#<attr name="\1"#g' \
            -e 's#<attr name="(android:translation[XYZ])" format="dimension"#<attr name="\1"#g' {} +
        find "$d/res" -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    done
    rm -rf "$T/aar-classes/META-INF"; touch "$T/aar-classes/.done"
fi
S=(-S src/main/res); P=()
for d in "$A"/*; do
    [ -n "$(ls -A "$d/res" 2>/dev/null)" ] || continue
    S+=(-S "$d/res")
    P+=("$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
done
G=$(mktemp -d "$T/r.XXXX"); trap 'rm -rf "$G"' EXIT
aapt package -f -m --auto-add-overlay -J "$G" -M src/main/AndroidManifest.xml "${S[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$(IFS=:; echo "${P[*]}")" -F "$G/resources.ap_"
mv "$G/resources.ap_" "$T/resources.ap_"
# only changed R.java files are replaced, so unchanged ones are not recompiled
(cd "$G" && find . -name R.java) | while read -r r; do
    cmp -s "$G/$r" "$T/generated-sources/r/$r" || { mkdir -p "$(dirname "$T/generated-sources/r/$r")"; mv "$G/$r" "$T/generated-sources/r/$r"; }
done
mkdir -p "$T/test-classes/com/android/tools"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<EOP
android_resource_apk=$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_custom_package=com.raltevex.xianzuan
EOP
