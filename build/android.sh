#!/usr/bin/env bash
# Build steps Maven has no plugin for: unpack the AARs, compile the resources with aapt into R,
# write the small R classes of the other packages, build the datavalue stand-in library and make
# the stand-in server's key pair and hosts file. Called by maven-antrun-plugin with target/ as $1.
set -euo pipefail
T="$1"
APP=com.services.pelsato
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$T/aar" "$T/classes" "$T/test-classes" "$T/generated-sources/aapt" "$T/native"

unpack() { # $1 aar, $2 classes dir
  local name dir
  name=$(basename "$1" .aar)
  dir="$T/aar/$name"
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -qo "$1" -d "$dir"
    if [ -d "$dir/res" ]; then
      # aapt v1 rejects some of the newer resource forms: patch the unpacked copy only.
      find "$dir/res" -path '*/values*/*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*"[[:space:]]+(name="android:)#<attr \1#g' {} +
      find "$dir/res" -name '*.xml' ! -path '*/values*/*' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
    touch "$dir/.done"
  fi
  [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$2" -x 'META-INF/*'
  if [ -d "$dir/libs" ]; then for j in "$dir"/libs/*.jar; do unzip -qo "$j" -d "$2" -x 'META-INF/*'; done; fi
  return 0
}

MAIN=$(tr ':' '\n' < "$T/aar-main.txt" | grep . || true)
TEST=$(tr ':' '\n' < "$T/aar-test.txt" | grep . || true)
RES=()
for a in $MAIN; do
  unpack "$a" "$T/classes"
  d="$T/aar/$(basename "$a" .aar)"
  [ -d "$d/res" ] && RES+=(-S "$d/res")
done
for a in $TEST; do
  grep -qxF "$a" <<<"$MAIN" || unpack "$a" "$T/test-classes"
done

GEN="$T/generated-sources/aapt"
rm -rf "$GEN"; mkdir -p "$GEN"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -S src/main/res "${RES[@]}" -J "$GEN" -F "$T/resources.ap_"
R="$GEN/com/services/pelsato/R.java"
sed -i 's/public static final class/public static class/' "$R"

# Every other package that names R gets a small R whose classes extend the app's.
types=$(grep -oE 'public static class [a-z_]+' "$R" | awk '{print $4}')
write_r() { # $1 package
  local dir="$GEN/$(tr . / <<<"$1")"
  mkdir -p "$dir"
  { echo "package $1;"; echo "public final class R {"
    for t in $types; do echo "  public static final class $t extends $APP.R.$t {}"; done
    echo "}"; } > "$dir/R.java"
}
for d in "$T"/aar/*/; do
  [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ] || continue
  pkg=$(grep -oE 'package="[^"]+"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  case "$pkg" in androidx.cardview|"$APP") continue;; esac
  write_r "$pkg"
done
write_r com.PelsaTo.AepsService

# The datavalue stand-in (stubs/datavalue.c).
JH=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
gcc -shared -fPIC -O2 -I"$JH/include" -I"$JH/include/linux" stubs/datavalue.c -o "$T/native/libdatavalue.so"

# The stand-in server's TLS key pair and trust store, and the hosts file that sends the fixed
# hosts to this machine.
if [ ! -f "$T/stub-trust.p12" ]; then
  rm -f "$T/stub-key.p12" "$T/stub.cer"
  keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=localhost \
    -ext SAN=dns:apps.payments.example,dns:pay.easebuzz.in,dns:localhost,ip:127.0.0.1 \
    -keystore "$T/stub-key.p12" -storetype PKCS12 -storepass changeit -keypass changeit >/dev/null 2>&1
  keytool -exportcert -alias stub -keystore "$T/stub-key.p12" -storepass changeit -file "$T/stub.cer" >/dev/null 2>&1
  keytool -importcert -noprompt -alias stub -file "$T/stub.cer" -keystore "$T/stub-trust.p12" \
    -storetype PKCS12 -storepass changeit >/dev/null 2>&1
fi
echo "127.0.0.1 localhost $(hostname) apps.payments.example pay.easebuzz.in" > "$T/stub-hosts"
