#!/bin/bash
# Unpacks the AARs that Maven copied into target/aars, puts their classes.jar on the class path
# (target/classes; androidx.test ones into target/test-classes) and makes R and resources.ap_
# with Debian's aapt from src/main/res and each AAR's res (into $2 instead of target when given).
set -e
T="$1"
cd "$(dirname "$0")/../.."
A="$T/aars"; GEN="${2:-$T/generated-sources/r}"; AP="${2:-$T}/resources.ap_"
mkdir -p "$T/classes" "$T/test-classes" "$GEN"
res=(); pkgs="com.zero.lv.feinuo_intro_meet"
for f in "$A"/*.aar; do
  d="${f%.aar}"
  if [ ! -f "$d/.done" ]; then
    mkdir -p "$d"; unzip -qo "$f" -d "$d"
    out="$T/classes"; case "$(basename "$d")" in androidx.test*) out="$T/test-classes";; esac
    [ -f "$d/classes.jar" ] && { unzip -qo "$d/classes.jar" -d "$out" -x 'META-INF/*' || [ $? = 11 ]; }
    touch "$d/.done"
  fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs="$pkgs:$p"
  fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$GEN" --extra-packages "$pkgs" \
  -F "$AP"
