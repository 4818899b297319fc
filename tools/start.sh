#!/usr/bin/env bash
# Starts the app here: the SQL Server stand-in (127.0.0.1:1433) and the SMS gateway stand-in
# (127.0.0.1:8025), then the launcher under Robolectric (src/test/java/.../StartApp.java). Prints the
# screen the app lands on and writes its picture to target/screen.png.
cd "$(dirname "$0")/.." || exit 1
mvn -B -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
