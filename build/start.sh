#!/usr/bin/env bash
# Starts the program: the backend stand-in, then SplashActivity under Robolectric, driven by lines on standard input
# (README, "Start"). Pictures of the screen go to target/phone/.
set -euo pipefail
cd "$(dirname "$0")/.."
mvn -B -q -ntp test-compile dependency:build-classpath -Dmdep.outputFile=target/phone.cp -Dmdep.includeScope=test >&2
exec java -Xmx3g -Drobolectric.usePreinstrumentedJars=false -Drobolectric.logging=stderr \
  -cp "target/test-classes:target/classes:$(cat target/phone.cp)" com.SelsaNor.Wala.phone.Phone
