#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the support library's AARs (classes into
# target/classes, androidx.test:monitor's classes into target/monitor-classes.jar) and has
# Debian's aapt make R.java and the resources apk that Robolectric loads.
set -euo pipefail
t=target
mkdir -p "$t/generated-sources/r" "$t/classes" "$t/aar"
res=()
for aar in "$t"/aars/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$t/aar/$name"
    rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
    if [[ $name == androidx.test.monitor-* ]]; then
        cp "$dir/classes.jar" "$t/monitor-classes.jar"
    elif [[ -f $dir/classes.jar ]]; then
        unzip -qo "$dir/classes.jar" -d "$t/classes"
    fi
    case $name in
        com.android.support.appcompat-v7-*|com.android.support.support-compat-*|com.android.support.coordinatorlayout-*)
            res+=(-S "$dir/res");;
    esac
done
aapt package -f -m --auto-add-overlay \
    --extra-packages android.support.v7.appcompat:android.support.coordinatorlayout:android.support.compat \
    -J "$t/generated-sources/r" -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -F "$t/resources.ap_"
