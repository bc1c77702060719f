#!/usr/bin/env python3
"""Counts the first commit's classes (.kt/.java files of src/main/java) in the build and lists those left out.

Run after a build (`mvn -B -q test-compile`), from anywhere in the checkout: a file is in the build when it
is linked into target/staged/java. The reason of a file left out is the last line of out-of-build.txt that
names it or its folder (the rule tools/StageSources.java applies).
usage: tools/out-of-build-report.py          the count, then the files left out as markdown, by reason
       tools/out-of-build-report.py --count  the count alone
"""
import collections, os, subprocess, sys

def git(*a):
    return subprocess.run(['git', *a], capture_output=True, check=True, text=True).stdout

os.chdir(git('rev-parse', '--show-toplevel').strip())
if not os.path.isdir('target/staged/java'):
    sys.exit('no target/staged/java: build first (mvn -B -q test-compile)')
first = git('rev-list', '--max-parents=0', 'HEAD').split()[-1]
src = 'src/main/java/'
files = [p[len(src):] for p in git('ls-tree', '-r', '--name-only', first, src).splitlines()
         if p.endswith(('.kt', '.java'))]

rules = []
for line in open('out-of-build.txt', encoding='utf-8'):
    path, _, reason = line.partition('#')
    path = path.strip()
    if path:
        rules.append((path, reason.strip()))

def reason_of(rel):
    found = None
    for path, reason in rules:
        back = path.startswith('!')
        p = path[1:].strip() if back else path
        if (rel.startswith(p) if p.endswith('/') else rel == p):
            found = None if back else reason or '(no reason given)'
    return found or 'not staged (no line names it)'

built = [f for f in files if os.path.exists('target/staged/java/' + f)]
gone = [f for f in files if not os.path.exists(src + f)]
out = collections.defaultdict(lambda: collections.defaultdict(list))
for f in files:
    if f not in built and f not in gone:
        folder, _, name = f.rpartition('/')
        out[reason_of(f)][folder].append(name)

print(f'{len(built)} of the first commit\'s {len(files)} classes (.kt/.java files) are in the build; '
      f'{len(gone)} were merged into their class and deleted (A.2 pieces); {len(files) - len(built) - len(gone)} are out.')
if '--count' in sys.argv:
    sys.exit()
for reason, folders in sorted(out.items(), key=lambda item: min(item[1])):
    if len(folders) == 1:
        (folder, names), = folders.items()
        print(f'- `{folder}/` ({", ".join(sorted(names))}): {reason}')
        continue
    print(f'- {reason}:')
    for folder, names in sorted(folders.items()):
        print(f'  - `{folder}/`: ' + ', '.join(sorted(names)))
