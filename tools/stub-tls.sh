#!/usr/bin/env bash
# Run by Maven (pom.xml, initialize): points the app's hosts at the stub server on this machine.
# Writes target/hosts (each host the code names -> 127.0.0.1, or the address given as $1, for
# -Djdk.net.hosts.file) and makes a
# self-signed certificate for those hosts: target/stub-keystore.p12 for the server and
# target/stub-truststore.p12 for the JVM that runs the app (-Djavax.net.ssl.trustStore).
set -euo pipefail
cd "$(dirname "$0")/.."
hosts="api.example app.example api.freight-app.example api.freight.example driver-api.example log.api.example
logistics.example service.example log.app-host.example log.example"
mkdir -p target
for h in $hosts; do echo "${1:-127.0.0.1} $h"; done > target/hosts
[ -f target/stub-truststore.p12 ] && exit 0
rm -f target/stub-keystore.p12 target/stub.cer
san=$(for h in $hosts; do printf 'dns:%s,' "$h"; done)
keytool -genkeypair -alias stub -keyalg RSA -keysize 2048 -validity 3650 -dname CN=stub -ext "SAN=${san}ip:127.0.0.1" \
  -storetype PKCS12 -keystore target/stub-keystore.p12 -storepass changeit -keypass changeit
keytool -exportcert -alias stub -keystore target/stub-keystore.p12 -storepass changeit -file target/stub.cer
keytool -importcert -noprompt -alias stub -file target/stub.cer -storetype PKCS12 \
  -keystore target/stub-truststore.p12 -storepass changeit
