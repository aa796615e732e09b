#!/usr/bin/env bash
# Resources without the Android Gradle plugin: compiles src/main/res and the
# res of every AAR unpacked in target/aar with Debian's aapt2, links them (and src/main/assets)
# against Debian's framework-res.apk into target/app-res.apk, and compiles the R classes of the app,
# of every AAR and of every package the code imports into target/r.jar.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
# The R packages that the project's code imports.
APP_PACKAGES="com.dalnevan.appPattern com.dalnevan.common com.dalnevan.home com.dalnevan.lineup
 com.dalnevan.map com.dalnevan.timetable jp.symetix.efcmc"

mkdir -p "$T/aapt"

if [ -f "$T/r.jar" ] && [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml build/resources.sh -newer "$T/r.jar" 2>/dev/null | head -1)" ]; then
  exit 0
fi

packages=$APP_PACKAGES
libs=()
for d in "$T"/aar/*/; do
  name=$(basename "$d")
  [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -s "$d/R.txt" ]; then packages="$packages $pkg"; fi
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    [ -f "$T/aapt/$name.zip" ] || aapt2 compile --dir "$d/res" -o "$T/aapt/$name.zip"
    libs+=("$T/aapt/$name.zip")
  fi
done
rm -f "$T/aapt/app.zip"
aapt2 compile --dir src/main/res -o "$T/aapt/app.zip"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf "$T/generated-r" "$T/r-classes"
mkdir -p "$T/generated-r" "$T/r-classes"
aapt2 link -o "$T/app-res.apk" -I "$FRAMEWORK" --manifest src/main/AndroidManifest.xml \
  --java "$T/generated-r" --auto-add-overlay "${assets[@]}" \
  --extra-packages "$(echo $packages | tr ' ' '\n' | sort -u | grep -vx com.dalnevan.app | paste -sd:)" \
  "${libs[@]}" -R "$T/aapt/app.zip"
find "$T/generated-r" -name R.java > "$T/r-sources.txt"
javac -J-Xmx2g -nowarn --release 8 -d "$T/r-classes" @"$T/r-sources.txt" 2>&1 | grep -v '^warning\|^Note\|^1 warning' || true
jar cf "$T/r.jar" -C "$T/r-classes" .
