#!/usr/bin/env bash
# Prints Surefire's totals (mvn -q hides them).
dir="$(dirname "$0")/../target/surefire-reports"
ls "$dir"/TEST-*.xml >/dev/null 2>&1 || { echo "Tests run: 0, Failures: 0, Errors: 0, Skipped: 0"; exit 0; }
cat "$dir"/TEST-*.xml | grep -o '<testsuite [^>]*>' | python3 -c '
import re, sys
t = {"tests": 0, "failures": 0, "errors": 0, "skipped": 0}
for line in sys.stdin:
    for k in t:
        m = re.search(r"\b%s=\"(\d+)\"" % k, line)
        if m: t[k] += int(m.group(1))
print("Tests run: %(tests)d, Failures: %(failures)d, Errors: %(errors)d, Skipped: %(skipped)d" % t)'
