#!/bin/bash
# Starts the app under Robolectric from the manifest's launcher, against the stand-in API server.
# Usage: ./start.sh [LINK-URL] [--tablet] [--shot FILE.png]
set -euo pipefail
cd "$(dirname "$0")"
url="" tablet=false shot=""
while [ $# -gt 0 ]; do
  case "$1" in
    --tablet) tablet=true ;;
    --shot) [ $# -gt 1 ] || { echo "--shot needs a file: --shot FILE.png" >&2; exit 2; }
      shot="$(realpath -m "$2")"; shift ;;
    *) url="$1" ;;
  esac
  shift
done
[ -f target/test-classes/start/AppStart.class ] || ./build.sh -q test-compile
portfile=$(mktemp)
python3 stubs/server/server.py --port 0 --port-file "$portfile" 2>/tmp/stand-in-server.log &
server=$!
trap 'kill $server 2>/dev/null; rm -f "$portfile"' EXIT
for _ in $(seq 50); do [ -s "$portfile" ] && break; sleep 0.1; done
mvn -B -o -q surefire:test -Dtest=AppStart -DfailIfNoTests=false -Dsurefire.failIfNoSpecifiedTests=false \
  -Dapi.port="$(cat "$portfile")" -Dstart.url="$url" -Dstart.tablet="$tablet" -Dstart.shot="$shot" \
  -Drobolectric.graphicsMode=NATIVE 2>&1 | { grep -E '^(STARTED|SHOWING|TEXT|SCREENSHOT):|Exception|Error' || true; }
