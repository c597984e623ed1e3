#!/usr/bin/env bash
# Lays out the sources that the build compiles: src/main/java and stubs/, less the paths that
# build/left-out.txt lists (one path or glob a line, relative to src/main/java; a path ending in / is a folder).
set -euo pipefail
root="$(cd "$(dirname "$0")/.." && pwd)"
out="$1"
rm -rf "$out"; mkdir -p "$out"
python3 - "$root" "$out" <<'PY'
import fnmatch, os, shutil, sys
root, out = sys.argv[1], sys.argv[2]
pats = []
lo = os.path.join(root, "build", "left-out.txt")
if os.path.exists(lo):
    for line in open(lo, encoding="utf-8"):
        line = line.strip()
        if line and not line.startswith("#"):
            pats.append(line)
exact = {p for p in pats if not p.endswith("/") and not any(c in p for c in "*?[")}
dirs = tuple(p for p in pats if p.endswith("/"))
globs = [p for p in pats if any(c in p for c in "*?[")]
def left_out(rel):
    return rel in exact or rel.startswith(dirs) or any(fnmatch.fnmatch(rel, g) for g in globs)
n = 0
for base, skip in ((os.path.join(root, "src", "main", "java"), True), (os.path.join(root, "stubs"), False)):
    for d, _, files in os.walk(base):
        for f in files:
            if not f.endswith((".kt", ".java")):
                continue
            src = os.path.join(d, f)
            rel = os.path.relpath(src, base)
            if skip and left_out(rel):
                continue
            dst = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copyfile(src, dst)
            n += 1
print("stage: %d source files -> %s" % (n, out))
PY
