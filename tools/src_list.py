#!/usr/bin/env python3
"""Link src/main/java (and stubs/java), less the files named in the list file, into the folder
the compilers read.

Usage: src_list.py LIST OUT SRC [SRC...]. LIST holds one path a line (relative to its SRC, '#'
starts a comment); those files stay out of the build. OUT is rebuilt as a tree of symbolic links.
"""
import os
import shutil
import sys


def main():
    lst, out, srcs = sys.argv[1], sys.argv[2], sys.argv[3:]
    excluded = set()
    with open(lst, encoding="utf-8") as f:
        for line in f:
            line = line.split("#", 1)[0].strip()
            if line:
                excluded.add(line)
    shutil.rmtree(out, ignore_errors=True)
    n = 0
    for root, _, files in (w for src in srcs for w in os.walk(src)):
        src = next(s for s in srcs if os.path.abspath(root).startswith(os.path.abspath(s)))
        for name in files:
            path = os.path.join(root, name)
            rel = os.path.relpath(path, src)
            if rel in excluded or not name.endswith((".java", ".kt")):
                continue
            dst = os.path.join(out, rel)
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            os.symlink(os.path.abspath(path), dst)
            n += 1
    print(f"[src-list] {n} source files in the build, {len(excluded)} left out")


if __name__ == "__main__":
    main()
