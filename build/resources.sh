#!/bin/bash
# Unpacks the AARs that Maven copied to <build>/aar, puts their classes on the class path
# (<build>/classes) and makes R for the app, its modules and every AAR package with aapt.
set -e
BUILD="$1"; ROOT="$(cd "$(dirname "$0")/.." && pwd)"
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
OUT="$BUILD/aar-x"; GEN="$BUILD/generated-sources/r"
mkdir -p "$OUT" "$GEN" "$BUILD/classes"
RES_ARGS=(); PACKAGES="com.garralin.landprotect_cq:com.garralin.core:com.garralin.configtasklib:com.garralin.configtask:com.garralin.cloudlib:com.garralin.cloudquery2:com.garralin.cq_contacts:com.garralin.cq_report:com.garralin.cq_work:com.garralin.mobile"
for aar in "$BUILD"/aar/*.aar; do
  name=$(basename "$aar" .aar); dir="$OUT/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$BUILD/classes" -x 'META-INF/MANIFEST.MF' 2>/dev/null || true
    if [ -d "$dir/res" ]; then
      grep -rl '<id name=' "$dir/res" 2>/dev/null | xargs -r sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g'
    fi
  fi
  [ -d "$dir/res" ] && RES_ARGS+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && [ -d "$dir/res" ] && PACKAGES="$PACKAGES:$pkg"
done
# aapt 1 refuses asset file names outside ASCII (html/demo/隐私声明.html): it skips those and they
# are added to the package after it, stored uncompressed as aapt stores assets.
ASSETS=(); LATE=(); IGNORE='!.svn:!.git:.*:<dir>_*:!CVS:!thumbs.db:!picasa.ini:!*.scc:*~'
if [ -d "$ROOT/src/main/assets" ]; then
  while IFS= read -r -d '' f; do LATE+=("${f#"$ROOT/src/main/"}"); IGNORE="$IGNORE:$(basename "$f")"; done \
    < <(LC_ALL=C find "$ROOT/src/main/assets" -type f -name '*[! -~]*' -print0)
  ASSETS=(-A "$ROOT/src/main/assets" --ignore-assets "$IGNORE")
fi
# assets the build brings in (the pdf.js viewer, unpacked by Maven from its webjar)
[ -d "$BUILD/assets" ] && ASSETS+=(-A "$BUILD/assets")
aapt package -f -m --auto-add-overlay --non-constant-id -M "$ROOT/src/main/AndroidManifest.xml" \
  -S "$ROOT/src/main/res" "${RES_ARGS[@]}" "${ASSETS[@]}" -I "$FRAMEWORK" -J "$GEN" \
  -F "$BUILD/resources.ap_" --extra-packages "$PACKAGES"
[ ${#LATE[@]} -eq 0 ] || (cd "$ROOT/src/main" && "${JAVA_HOME:+$JAVA_HOME/bin/}jar" u0Mf "$BUILD/resources.ap_" "${LATE[@]}")
# The app module's R is final, as Android makes it: its code uses R.id in switch cases and annotations.
sed -i 's/public static int /public static final int /' "$GEN/com/garralin/landprotect_cq/R.java"
