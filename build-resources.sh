#!/usr/bin/env bash
# Run by Maven in generate-sources: unpacks the AARs that Maven resolved (their classes onto the
# classpath, their res/ to aapt), then has aapt make R and the resources apk that Robolectric reads.
set -euo pipefail
cd "$(dirname "$0")"
out=target
rm -rf "$out/aars" "$out/generated-sources/r" "$out/android"
mkdir -p "$out/aars" "$out/generated-sources/r" "$out/android" "$out/classes" "$out/test-classes"

unpack() { # unpack FILE DIR
    if command -v unzip >/dev/null; then unzip -q -o "$1" -d "$2"; else (mkdir -p "$2" && cd "$2" && jar xf "$1"); fi
}

res_args=()
packages=(com.lemon.sweetcandy)
compile_aars=$(tr ':' '\n' < "$out/aars.txt")
for aar in $(tr ':' '\n' < "$out/test-aars.txt"); do
    [ -n "$aar" ] || continue
    dir="$out/aars/$(basename "$aar" .aar)"
    unpack "$aar" "$dir"
    dest="$out/test-classes"
    if grep -qxF "$aar" <<< "$compile_aars"; then dest="$out/classes"; fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unpack "$(readlink -f "$jar")" "$dest"
    done
    [ "$dest" = "$out/classes" ] || continue
    if [ -d "$dir/res" ]; then
        # aapt v1 does not know the <id name="x"/> shorthand.
        find "$dir/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
        res_args+=(-S "$dir/res")
    fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done

aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J "$out/generated-sources/r" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -F "$out/android/resources.apk"
