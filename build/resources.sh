#!/usr/bin/env bash
# Runs in Maven's generate-sources phase, after the AARs are copied to target/aars: unpacks
# them, puts their classes on the class path and compiles src/main/res with their res through
# Debian's aapt (aapt 1, API 29 framework), which needs four rewrites of the copies it reads.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
mkdir -p $T/classes $T/generated-sources/r
rm -rf $T/aar $T/aar-res
res_args=() packages=()
for file in $T/aars/*.aar; do
  name=$(basename "$file" .aar)
  aar=$T/aar/$name/
  mkdir -p "$aar" && unzip -qo "$file" -d "$aar"
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes
  done
  [ -d "$aar"res ] || continue
  mkdir -p $T/aar-res/$name && cp -r "$aar"res $T/aar-res/$name/
  find $T/aar-res/$name/res -path '*/values*/*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)" */>#<item type="id" name="\1"/>#g' \
    -e 's#<attr name="android:lStar" */>#<attr format="float" name="android_lStar"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
  find $T/aar-res/$name/res -path '*/layout*/*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
  res_args+=(-S $T/aar-res/$name/res)
  packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar"AndroidManifest.xml | head -1)")
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" --auto-add-overlay \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/tasker.ap_ -J $T/generated-sources/r \
  --extra-packages "$extra"
# The project's own R.java, with its fixed ids, is the one that is compiled.
rm -f $T/generated-sources/r/com/zalroria/tasker/R.java
