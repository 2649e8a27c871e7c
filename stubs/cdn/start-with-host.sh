#!/usr/bin/env bash
# Starts the app (the README's start command) with the catalog host's stand-in serving stubs/cdn/site
# for cdn.themes.example on this machine. Needs root: port 443, and /etc/hosts bound over in a private
# mount namespace (the machine's own file is left as it is).
set -euo pipefail
cd "$(dirname "$0")"
work=$(mktemp -d)
keytool -genkeypair -alias host -keyalg RSA -dname CN=cdn.themes.example -ext SAN=dns:cdn.themes.example \
    -keystore "$work/host.p12" -storetype PKCS12 -storepass changeit -keypass changeit
java CatalogHost.java "${1:-site}" "$work/host.p12" &
host=$!
trap 'kill $host' EXIT
sleep 3
{ echo "127.0.0.1 cdn.themes.example"; cat /etc/hosts; } > "$work/hosts"
export JAVA_TOOL_OPTIONS="-Djavax.net.ssl.trustStore=$work/host.p12 -Djavax.net.ssl.trustStorePassword=changeit -Djavax.net.ssl.trustStoreType=PKCS12"
cd ../..
unshare -m sh -c "mount --bind '$work/hosts' /etc/hosts && mvn -B -q test -Dtest=StartApp"
