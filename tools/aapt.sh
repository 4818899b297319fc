#!/usr/bin/env bash
# Unpacks the AARs that pom.xml lists (Maven puts no AAR on a class path): their classes go into
# target/classes, their res/ is linked with src/main/res through Debian's aapt (v1), which writes R for
# the app and for every library package (compiled into target/classes too) and target/resources.ap_.
# Last, the test_config.properties that points Robolectric at the manifest and that resource apk.
# Usage: aapt.sh <project dir> <target dir> <local Maven repository>
set -euo pipefail
base=$1 target=$2 repo=$3
aars=$target/aars libres=$target/lib-res gen=$target/generated-sources/r
rm -rf "$libres" "$gen"
mkdir -p "$aars" "$libres" "$gen" "$target/classes" "$target/test-classes/com/android/tools"
res_args=() packages=()
for gav in $(grep -o '<groupId>[^<]*</groupId><artifactId>[^<]*</artifactId><version>[^<]*</version><type>aar</type>' \
        "$base/pom.xml" | sed -E 's#<[a-zA-Z]+>##g; s#</[a-zA-Z]+>#:#g'); do
    IFS=: read -r group name version _ <<< "$gav"
    aar=$repo/${group//.//}/$name/$version/$name-$version.aar dir=$aars/$name
    [ "$dir" -nt "$aar" ] || { rm -rf "$dir"; unzip -qo "$aar" -d "$dir"; unzip -qo "$dir/classes.jar" -d "$target/classes"; }
    if [ -d "$dir/res" ]; then
        cp -r "$dir/res" "$libres/$name"
        res_args+=(-S "$libres/$name")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
done
# aapt v1 rejects three things in these libraries: <id name=.../> in values, a format on android: attrs,
# and layouts that use "@id/x" before any "@+id/x".
find "$libres" -path '*/values*' -name '*.xml' -exec perl -pi -e \
    's#<id name="([^"]+)"\s*/>#<item type="id" name="$1"/>#g; s#(<attr\b[^>]*?)\s+format="[^"]*"([^>]*name="android:)#$1$2#g; s#(<attr\b[^>]*name="android:[^"]*"[^>]*?)\s+format="[^"]*"#$1#g' {} +
find "$libres" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -J "$gen" -F "$target/resources.ap_" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
javac -nowarn -d "$target/classes" $(find "$gen" -name R.java)
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=com.evrofen.pumpmanager
PROPS
