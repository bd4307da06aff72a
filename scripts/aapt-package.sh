#!/usr/bin/env bash
# Links the app's res/ and every AAR's res/ with Debian's aapt (v1) against API 29's
# framework-res.apk, producing
#   OUT/resources.ap_                         the binary resources Robolectric loads
#   OUT/generated-sources/r/**/R.java         R of the app package (aapt) and of every library package
#                                             (library-r-classes.py: nested classes extend the app R's)
#   OUT/generated-test-config/com/android/tools/test_config.properties   (read by Robolectric)
# Usage: aapt-package.sh MANIFEST APP_RES OUT LIST_FILE...   (LIST_FILE lines: name package resdir)
# Env: APP_PACKAGE (the R package of the app), SKIP_PACKAGES (space/colon separated packages whose
#      R class must not be generated, e.g. because the sources already contain it)
set -euo pipefail
MANIFEST=$1 APP_RES=$2 OUT=$3; shift 3
FRAMEWORK=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
command -v aapt >/dev/null || { echo "aapt not found: apt-get install aapt android-framework-res" >&2; exit 1; }
[[ -f $FRAMEWORK ]] || { echo "$FRAMEWORK not found: apt-get install android-framework-res" >&2; exit 1; }

SCRIPTS=$(dirname "$(readlink -f "$0")")
FW_ATTRS="$OUT/framework-attrs.txt"
aapt dump resources "$FRAMEWORK" | grep -oE 'spec resource 0x0101[0-9a-f]{4} android:attr/[A-Za-z_]+' \
  | sed 's#.*attr/##' | sort -u > "$FW_ATTRS"
FILTERED="$OUT/aapt-res"; rm -rf "$FILTERED"; mkdir -p "$FILTERED"
RDIR="$OUT/generated-sources/r"; rm -rf "$RDIR"; mkdir -p "$RDIR"
ASSETS="$OUT/merged-assets"; rm -rf "$ASSETS"; mkdir -p "$ASSETS"
args=(-S "$APP_RES")
declare -A seen=()
pkgs=()
skip=" ${SKIP_PACKAGES:-} ${APP_PACKAGE:-} "; skip=${skip//:/ }
for list in "$@"; do
  [[ -f $list ]] || { echo "missing $list (run the android-libs modules first)" >&2; exit 1; }
  libdir=$(dirname "$list")
  [[ -d $libdir/aar-assets ]] && cp -a "$libdir/aar-assets/." "$ASSETS/"
  while read -r name pkg res; do
    if [[ $pkg != - && -z ${seen[$pkg]:-} && $skip != *" $pkg "* ]]; then seen[$pkg]=1; pkgs+=("$pkg"); fi
    [[ $res == - ]] && continue
    # aapt v1 + API 29 framework cannot read some of what newer AARs ship: rewrite a copy
    # (rules in filter-aar-res.py; each rule prints what it changed).
    f="$FILTERED/$name"; cp -a "$res" "$f"
    python3 "$SCRIPTS/filter-aar-res.py" "$f" ${DROP_UNKNOWN_ANDROID_ATTRS:+"$FW_ATTRS"}
    args+=(-S "$f")
  done < "$list"
done

aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK" "${args[@]}" -A "$ASSETS" \
  -F "$OUT/resources.ap_" -J "$RDIR"

python3 "$SCRIPTS/library-r-classes.py" "$RDIR" "$APP_PACKAGE" "${pkgs[@]}" ${EXTRA_PACKAGES:-}
CFG="$OUT/generated-test-config/com/android/tools"; mkdir -p "$CFG"
# Robolectric 4.18.1 (org.robolectric.internal.DefaultManifestFactory) reads exactly these three keys;
# assets travel inside resources.ap_ (aapt -A).
cat > "$CFG/test_config.properties" <<PROPS
android_merged_manifest=$(readlink -f "$MANIFEST")
android_resource_apk=$(readlink -f "$OUT/resources.ap_")
android_custom_package=${APP_PACKAGE:-}
PROPS
echo "aapt-package: $(find "$RDIR" -name R.java | wc -l) R.java files, $(( ${#args[@]} / 2 )) res folders"
