#!/usr/bin/env bash
# Builds R (for the app package and every extra R package) and the resource file that Robolectric reads,
# from src/main/res, src/main/AndroidManifest.xml and the resources of every AAR the app depends on.
# Usage: aapt.sh APP_PACKAGE EXTRA_PACKAGES(colon separated)
set -euo pipefail
root="$(cd "$(dirname "$0")/.." && pwd)"
target="$root/target"
pkg="$1"; extra="${2:-}"
framework=/usr/share/android-framework-res/framework-res.apk

explode() { # $1 = main|test
  local kind="$1"
  mkdir -p "$target/aars/$kind"
  for aar in "$target/aar-files/$kind"/*.aar; do
    [ -e "$aar" ] || continue
    local dir="$target/aars/$kind/$(basename "$aar" .aar)"
    [ -d "$dir" ] && continue
    mkdir -p "$dir"
    if command -v unzip >/dev/null; then unzip -q -o "$aar" -d "$dir"; else (cd "$dir" && jar xf "$aar"); fi
    if [ -d "$dir/res" ]; then
      # aapt1 reads neither aapt2's <id> tags in values nor a format on redefined android: attrs
      find "$dir/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#<id name="([^"]*)">[^<]*</id>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr) format="[^"]*" (name="android:[^"]*")#\1 \2#g' \
        -e 's#(<attr name="android:[^"]*") format="[^"]*"#\1#g'
    fi
  done
}
explode main
explode test

args=(-S "$root/src/main/res")
pkgs="$extra"
for dir in "$target/aars/main"/*/; do
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  args+=(-S "$dir/res")
  p=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  [ -n "$p" ] && pkgs="$pkgs:$p"
done
mkdir -p "$root/src/main/res" "$target/generated-sources/r"
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$root/src/main/AndroidManifest.xml" -I "$framework" \
  "${args[@]}" "${assets[@]}" \
  -J "$target/generated-sources/r" \
  --extra-packages "${pkgs#:}" \
  -F "$target/resources.ap_"
echo "aapt: ${#args[@]} -S args, R packages: $(echo "$pkg:${pkgs#:}" | tr ':' '\n' | sort -u | wc -l)"
