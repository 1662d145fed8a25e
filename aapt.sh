#!/bin/bash
# Build step run by Maven (generate-sources): unpacks the library AARs that copy-dependencies put in target/aars,
# puts their classes in target/classes, and runs Debian's aapt (v1) over the app's and the libraries' resources.
# Out come R.java for the app, the bank-card plugin (com.huawei.hms.mlplugin.card.bcr) and each library package
# (target/generated-sources/r) and target/resources.ap_, which Robolectric loads. $1 is the framework-res.apk to
# link against.
set -e
cd "$(dirname "$0")"
t=target
mkdir -p $t/aar-x $t/classes $t/generated-sources/r
res=(); pkgs=(com.huawei.hms.mlplugin.card.bcr)
for aar in $t/aars/*.aar; do
  d=$t/aar-x/$(basename "$aar" .aar)
  if [ ! -d "$d" ]; then
    mkdir -p "$d"; (cd "$d" && jar xf "../../../$aar")
    for j in "$d"/classes.jar "$d"/libs/*.jar; do [ -f "$j" ] && (cd $t/classes && jar xf "../../$j"); done
    # aapt v1 does not know <id name=.../>
    [ -d "$d/res" ] && find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E 's#<id name=#<item type="id" name=#g; s#</id>#</item>#g' {} +
  fi
  [ -d "$d/res" ] && res+=(-S "$d/res")
  pkgs+=("$(sed -nE 's/.*package="([^"]+)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" "${assets[@]}" \
  -I "$1" -J $t/generated-sources/r --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $t/resources.ap_
