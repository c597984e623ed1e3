#!/usr/bin/env python3
"""Rebuilds build/left-out.txt: starting from an empty list (or, with --keep, from the current one), compiles,
adds every file of src/main/java that has a compile error to the list, and repeats until the build compiles.
Run it after filling gaps, so that every file that now compiles comes into the build. Needs the local Maven repo
filled (run `mvn -q verify` once)."""
import os, re, subprocess, sys

root = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
staged = os.path.join(root, "target", "staged-src") + os.sep
listing = os.path.join(root, "build", "left-out.txt")
err = re.compile(r"^\[ERROR\] (?:e: )?(?:file://)?" + re.escape(staged) + r"(\S+?\.(?:kt|java))[:\s]")

left = set()
if "--keep" in sys.argv and os.path.exists(listing):
    left = {l.strip() for l in open(listing) if l.strip() and not l.startswith("#")}
src = os.path.join(root, "src", "main", "java")
for n in range(1, 100):
    with open(listing, "w") as f:
        f.write("".join(p + "\n" for p in sorted(left)))
    env = dict(os.environ, MAVEN_OPTS=os.environ.get("MAVEN_OPTS", "-Xmx8g"))
    proc = subprocess.run(["mvn", "-o", "-B", "compile"], cwd=root, env=env, capture_output=True, text=True)
    bad = {m.group(1) for m in map(err.match, proc.stdout.splitlines()) if m}
    print("round %d: %d left out, %d files with errors" % (n, len(left), len(bad)), flush=True)
    if proc.returncode == 0:
        break
    stubs = {b for b in bad if not os.path.exists(os.path.join(src, b))}
    if not bad or stubs:
        print("\n".join(l for l in proc.stdout.splitlines() if "ERROR" in l)[:20000])
        sys.exit("errors outside src/main/java or without a file: fix them first " + " ".join(sorted(stubs)))
    left |= bad
print("%d files left out" % len(left))
