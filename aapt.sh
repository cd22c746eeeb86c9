#!/bin/sh
# Unpacks the AARs that copy-dependencies put in target/aar/<scope>/, puts their classes on the
# class path and compiles the resources into target/app.ap_ and R.java.
set -e
cd target
for a in aar/*/*.aar; do rm -rf "${a%.aar}"; unzip -q "$a" -d "${a%.aar}"; done
for j in aar/compile/*/classes.jar; do unzip -qo "$j" -d classes; done
for j in aar/test/*/classes.jar; do [ ! -e "$j" ] || unzip -qo "$j" -d test-classes; done
S= P=
for d in aar/compile/*/; do
  [ ! -d "$d/res" ] || S="$S -S $d/res"
  [ ! -s "$d/R.txt" ] || P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml")"
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $S \
  -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  --extra-packages "${P#:}" -J generated-sources/r -F app.ap_
