#!/usr/bin/env bash
# Turns the AARs that Maven resolved into what javac and Robolectric need:
#  - each AAR's classes.jar (and libs/*.jar) is unpacked into the main (or test) class output dir;
#  - each AAR's res/ is merged with the app's res/ in one `aapt package` run, which writes
#    R.java for the app package and for every library package (--extra-packages) and a
#    resource APK (resources.arsc + binary manifest + compiled XML) for Robolectric.
# Usage: aapt.sh <target dir> <app manifest> <app res dir>
# Expects <target>/aapt/main-aars.txt and <target>/aapt/test-aars.txt (':'-separated AAR paths,
# written by maven-dependency-plugin:build-classpath, in Maven's resolution order).
set -euo pipefail

target=$1 manifest=$2 appres=$3
work=$target/aapt
framework=${ANDROID_FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}

command -v aapt >/dev/null || { echo "aapt not found: apt-get install -y aapt android-framework-res" >&2; exit 1; }
[ -f "$framework" ] || { echo "$framework not found: apt-get install -y android-framework-res" >&2; exit 1; }

mkdir -p "$work/aars" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

# unpack <aar list file> <class output dir>; prints the unpacked AAR dirs in order
unpack() {
  local list=$1 classes=$2 aar name dir
  [ -s "$list" ] || return 0
  tr ':' '\n' < "$list" | while read -r aar || [ -n "$aar" ]; do
    [ -n "$aar" ] || continue
    # artifactIds repeat across groups (android.arch.core:runtime, android.arch.lifecycle:runtime)
    name=$(basename "$aar" .aar)-$(printf '%s' "$aar" | md5sum | cut -c1-8)
    dir=$work/aars/$name
    if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
      rm -rf "$dir" && mkdir -p "$dir"
      unzip -qo "$aar" -d "$dir"
      touch "$dir/.done"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -qo "$jar" -d "$classes"; fi
    done
    echo "$dir"
  done
}

unpack "$work/main-aars.txt" "$target/classes" > "$work/main-dirs.txt"
unpack "$work/test-aars.txt" "$target/test-classes" > "$work/test-dirs.txt"
mapfile -t main_aars < "$work/main-dirs.txt"

# -S: app first (highest priority), then libraries in Maven's order.
# --extra-packages: every library package whose code reads its own R (non-empty R.txt).
res_args=(-S "$appres")
packages=()
for dir in "${main_aars[@]}"; do
  [ -d "$dir/res" ] && res_args+=(-S "$dir/res")
  if [ -s "$dir/R.txt" ]; then
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [[ " ${packages[*]} " == *" $pkg "* ]] || packages+=("$pkg")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")

# -A: the app's assets (next to res/), read through AssetManager.
assets_args=()
[ -d "$(dirname "$appres")/assets" ] && assets_args=(-A "$(dirname "$appres")/assets")

rm -rf "$target/generated-sources/r" && mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay \
  -M "$manifest" "${res_args[@]}" "${assets_args[@]}" \
  -I "$framework" \
  --extra-packages "$extra" \
  -J "$target/generated-sources/r" \
  -F "$work/resources.ap_"
