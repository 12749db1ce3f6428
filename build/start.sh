#!/usr/bin/env bash
# Starts the program: the backend stand-in, then SplashActivity under Robolectric, driven by lines on standard input
# (README, "Start"). Pictures of the screen go to BUILD_DIR/phone/ (target/phone/ by default).
# Optional: BUILD_DIR (another build folder), WALA_PORT (the stand-in's port, 8866 by default).
set -euo pipefail
cd "$(dirname "$0")/.."
out=$(mkdir -p "${BUILD_DIR:-target}" && cd "${BUILD_DIR:-target}" && pwd)
mvn -B -q -ntp -DbuildDir="$out" test-compile dependency:build-classpath -Dmdep.outputFile="$out/phone.cp" -Dmdep.includeScope=test >&2
exec java -Xmx3g -Drobolectric.usePreinstrumentedJars=false -Drobolectric.logging=stderr \
  -Dwala.port="${WALA_PORT:-8866}" -Dphone.shots="$out/phone" \
  -cp "$out/test-classes:$out/classes:$(cat "$out/phone.cp")" com.SelsaNor.Wala.phone.Phone
