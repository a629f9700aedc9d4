#!/usr/bin/env bash
# 在本机启动服务和它需要的一切：GreenMail（SMTP 3025，POP3 3110）、stubs/ 里的两个替身服务，再在 8080 端口启动本服务。
# MariaDB、Redis、RabbitMQ 需已在运行（见 README）。Ctrl-C 一起停止。
set -e
cd "$(dirname "$0")"
GREENMAIL=target/greenmail-standalone-1.6.15.jar
[ -f "$GREENMAIL" ] || mvn -B -q dependency:copy -Dartifact=com.icegreen:greenmail-standalone:1.6.15 -DoutputDirectory=target
pids=()
trap 'kill "${pids[@]}" 2>/dev/null' EXIT
java -Dgreenmail.setup.test.smtp -Dgreenmail.setup.test.pop3 -Dgreenmail.auth.disabled -jar "$GREENMAIL" & pids+=($!)
java stubs/WxSessionStub.java & pids+=($!)
java stubs/CosBucketStub.java & pids+=($!)
mvn -B -q spring-boot:run
