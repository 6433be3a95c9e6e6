#!/usr/bin/env bash
# Stands for turning the phone on and opening the app: builds when sources changed, starts the
# backend stand-in (stub.server.BackendServer, when built) on a free port of 127.0.0.1, then runs
# the app under Robolectric through the phone stand-in (stubs/phone/stub/phone/PhoneDriver.java),
# which reads commands from standard input, one a line, and prints the screen after each (an open
# dialog takes the touches):
#   tap ID [N]   tap the shown view with that id (the N-th of that id, from 0)
#   type ID TEXT touch that text field and type TEXT  pick ID N   choose item N (from 0) of a spinner or list
#   nav [ID]     open the drawer and tap its menu item ID (only open it without ID)
#   pull ID      pull that pull-to-refresh list down
#   date Y-M-D   set the open date picker and confirm it
#   photo FILE   answer the pending camera or gallery request with that picture
#   back         the back key                       shot FILE   write a PNG of the screen
#   quit         (end of input also quits)
# PHONE_LOCATION=lat,lng moves the phone (default 18.5204,73.8567, the first seeded base location).
set -euo pipefail
cd "$(dirname "$0")/.."
mkdir -p target
log=target/start-build.log

# offline first; online only when something is missing from the local repository. Only the
# phone reads standard input: the commands.
mvn_try() { mvn -B -q -o "$@" >>"$log" 2>&1 </dev/null || { grep -qi 'offline\|could not resolve' "$log" && mvn -B -q "$@" >>"$log" 2>&1 </dev/null; }; }

if [ ! -f target/.start-built ] || [ -n "$(find pom.xml src stubs -newer target/.start-built -print -quit)" ]; then
    echo "phone: building (log in $log)" >&2
    : >"$log"
    mvn_try test-compile || { tail -n 40 "$log" >&2; exit 1; }
    rm -f target/cp.txt
    touch target/.start-built
fi
if [ ! -s target/cp.txt ]; then
    mvn_try dependency:build-classpath -Dmdep.outputFile=target/cp.txt -DincludeScope=test -DexcludeTypes=aar \
        || { tail -n 40 "$log" >&2; exit 1; }
fi
cp="target/test-classes:target/classes:$(cat target/cp.txt)"

backend_pid=
trap '[ -n "$backend_pid" ] && kill "$backend_pid" 2>/dev/null; true' EXIT
trap 'exit 130' INT TERM
props=()
if [ -f target/classes/stub/server/BackendServer.class ]; then
    : >target/backend.log # empty before the backend writes its address there
    # 0: a free port, which it prints. Its output, one-time codes among it, shows on stderr too.
    java -cp "$cp" stub.server.BackendServer 0 </dev/null > >(tee -a target/backend.log >&2) 2>&1 &
    backend_pid=$!
    url=
    for _ in $(seq 300); do
        url=$(sed -n 's/^backend: \(http[^ ]*\).*/\1/p' target/backend.log | head -n 1)
        [ -n "$url" ] && break
        kill -0 "$backend_pid" 2>/dev/null || break
        sleep 0.1
    done
    if [ -z "$url" ]; then echo "phone: the backend did not start:" >&2; tail -n 20 target/backend.log >&2; exit 1; fi
    echo "backend: $url (log in target/backend.log)" >&2
    props+=("-Dbackend.url=$url")
fi
[ -n "${PHONE_LOCATION:-}" ] && props+=("-Dphone.location=$PHONE_LOCATION")

java -Xmx3g --add-opens java.base/java.io=ALL-UNNAMED -cp "$cp" "${props[@]}" -Drobolectric.usePreinstrumentedJars=false stub.phone.PhoneDriver
