#!/bin/bash
# Unpacks the AAR dependencies (classes onto the class path, res/ to aapt) and
# compiles the app's resources with Debian's aapt: R.java for the app and for
# each AAR package, plus target/resources.ap_ which Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")"
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p $T/classes $T/test-classes $T/generated-sources/aapt $T/aar

unpack() { # $1 aar, $2 folder, $3 class output
    rm -rf "$2" && mkdir -p "$2"
    unzip -q -o "$1" -d "$2"
    for jar in "$2"/classes.jar "$2"/libs/*.jar; do
        [ -f "$jar" ] || continue
        unzip -q -o "$jar" -d "$3" -x 'META-INF/*' 2>/dev/null || [ $? -eq 11 ] # 11: a jar of nothing but META-INF
    done
    return 0
}

res_args=()
packages=()
n=0
IFS=: read -r -a main_aars < <(cat $T/aars-main.txt; echo)
IFS=: read -r -a test_aars < <(cat $T/aars-test.txt; echo)
for aar in "${main_aars[@]}"; do
    [ -n "$aar" ] || continue
    n=$((n + 1)); dir=$T/aar/$n
    unpack "$aar" $dir $T/classes
    [ -d $dir/res ] && [ -n "$(ls -A $dir/res)" ] && res_args+=(-S $dir/res)
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $dir/AndroidManifest.xml | head -1)
    [ -n "$pkg" ] && packages+=("$pkg")
done
for aar in "${test_aars[@]}"; do
    [ -n "$aar" ] || continue
    case ":$(cat $T/aars-main.txt):" in *":$aar:"*) continue ;; esac
    n=$((n + 1))
    unpack "$aar" $T/aar/$n $T/test-classes
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -I $FRAMEWORK \
    -S src/main/res "${res_args[@]}" \
    -J $T/generated-sources/aapt --extra-packages "$extra" \
    -F $T/resources.ap_
