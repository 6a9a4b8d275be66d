#!/bin/sh
# Starts the server stand-ins (stubs/standin) and the app (App and MainActivity under Robolectric) against them,
# prints the first screen and saves it as a PNG (target/screen.png, or the path given), then takes the commands of
# standard input (see src/test/java/standin/RunApp.java) until EOF or quit.
set -e
cd "$(dirname "$0")/.."
mvn -q -B test-compile dependency:build-classpath -Dmdep.outputFile=target/test-classpath.txt -Dmdep.includeScope=test >&2
exec java -Drobolectric.usePreinstrumentedJars=false --add-opens java.base/java.io=ALL-UNNAMED -Xmx3g \
    -cp "target/test-classes:target/classes:$(cat target/test-classpath.txt)" standin.RunApp "$@"
