#!/usr/bin/env bash
# Android build step for Maven, which knows no AAR: unpacks the AARs that maven-dependency-plugin
# copied to <target>/aar, puts their classes on the class paths (target/classes, target/test-classes),
# and links the app's, the stand-ins' and the libraries' resources with Debian's aapt.
# Output: R.java of the app and of each library package, the resource package for Robolectric,
# and com/android/tools/test_config.properties that tells Robolectric where they are.
# Usage: android.sh <build directory> <framework-res.apk>
set -euo pipefail
target=$(realpath -m "$1")
framework=$2
base=$(pwd)
app_package=com.example.lala.qingshouyin_phone

unpack() { # <aar dir> <classes dir>
    mkdir -p "$2"
    for aar in "$1"/*.aar; do
        dir=$target/aar/x/$(basename "$aar" .aar)
        if [ ! -d "$dir" ]; then
            mkdir -p "$dir"
            (cd "$dir" && jar xf "$aar")
        fi
        if [ ! -f "$2/.aar-$(basename "$dir")" ]; then
            for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
                if [ -f "$jar" ]; then (cd "$2" && jar xf "$jar"); fi
            done
            touch "$2/.aar-$(basename "$dir")"
        fi
    done
}
unpack "$target/aar/main" "$target/classes"
unpack "$target/aar/test" "$target/test-classes"

# libraries whose classes read their own R
extra=android.support.v7.appcompat:android.support.v7.cardview:android.support.coordinatorlayout:android.support.design
extra=$extra:android.support.v7.recyclerview:android.support.compat:android.support.transition:com.facebook.drawee
extra=$extra:com.rengwuxian.materialedittext:com.yanzhenjie.permission:com.yanzhenjie.recyclerview.swipe:com.qmuiteam.qmui

res=(-S src/main/res)
[ -d stubs/res ] && res+=(-S stubs/res)
for dir in "$target"/aar/x/*/; do
    [ -d "$dir/res" ] && res+=(-S "$dir/res")
done

mkdir -p "$target/generated-sources/r" "$target/test-classes/com/android/tools"
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml "${res[@]}" -I "$framework" \
    --extra-packages "$extra" -J "$target/generated-sources/r" -F "$target/resources.ap_"

cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$app_package
PROPS
