#!/usr/bin/env python3
"""Lays out the sources that the app module compiles: OUT gets a symbolic link to every file of
SRC except those under a path listed in EXCLUDED (one path relative to SRC a line, '#' comments).
With PREFIX (tests: "test/"), only the lines that start with it count, the prefix taken off;
without it, those lines are passed over.
Usage: select-sources.py SRC OUT EXCLUDED [PREFIX]
"""
import os, shutil, sys

src, out, excluded = sys.argv[1], sys.argv[2], sys.argv[3]
prefix = sys.argv[4] if len(sys.argv) > 4 else ''
skip = [l.split('#')[0].strip().rstrip('/') for l in open(excluded)]
skip = [s for s in skip if s]
skip = [s[len(prefix):] for s in skip if s.startswith(prefix)] if prefix else [s for s in skip if not s.startswith('test/')]
if not os.path.isdir(src):
    os.makedirs(out, exist_ok=True); sys.exit(0)
shutil.rmtree(out, ignore_errors=True)
kept = left = 0
for root, _, files in os.walk(src):
    for f in files:
        rel = os.path.relpath(os.path.join(root, f), src)
        if any(rel == s or rel.startswith(s + '/') for s in skip):
            left += 1
            continue
        os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
        os.symlink(os.path.abspath(os.path.join(root, f)), os.path.join(out, rel))
        kept += 1
print(f"select-sources: {kept} files compiled, {left} left out by {excluded}")
