#!/usr/bin/env python3
"""Android resources for the R classes of the legacy parts (P06-P09: ru/x5/mrm/**, ru/x5/una/** but the
Una UI kit, ru/x5/gk, model). Run from the project root:
  python3 build/legacy_resources.py add-missing   adds to those R classes what their code reads and no R
                                                  class declares (a name known in another R class keeps
                                                  its id; a new name gets one from 0x7fTTe000 up)
  python3 build/legacy_resources.py               writes src/main/res: values/legacy_*.xml, the id pins in
                                                  values/public_legacy.xml, layouts (from the view bindings),
                                                  menus, animators, drawables, fonts, raw
The tree gives names and ids only: texts are placeholders made from the names, art is one solid shape.
Files of names that another R class (Una UI kit, platform) also declares are written only when absent."""
import colorsys, hashlib, os, re, shutil, struct, sys, wave
from collections import defaultdict

SRC, RES = 'src/main/java', 'src/main/res'
FONTS = '/usr/share/fonts/truetype/dejavu'
TYPES = {0x02: 'animator', 0x03: 'array', 0x04: 'attr', 0x05: 'bool', 0x06: 'color', 0x07: 'dimen', 0x08: 'drawable',
         0x09: 'font', 0x0a: 'id', 0x0b: 'integer', 0x0d: 'layout', 0x0f: 'menu', 0x10: 'mipmap', 0x11: 'plurals',
         0x12: 'raw', 0x13: 'string', 0x14: 'style', 0x16: 'xml'}
TYPE_ID = {v: k for k, v in TYPES.items()}


def mine(path):
    if path.startswith(('ru/x5/una/ui/', 'ru/x5/una/kmp/ui/', 'ru/x5/una/utils/', 'ru/x5/una/kmp/utils/')):
        return False
    return path.startswith(('ru/x5/mrm/', 'ru/x5/una/', 'ru/x5/gk/', 'model/'))


def strip(s):
    return re.sub(r'//[^\n]*', '', re.sub(r'/\*.*?\*/', '', s, flags=re.S))


def block(s, start):  # text between the brace at/after start and its match
    i = s.index('{', start) + 1
    d, j = 1, i
    while d:
        d += {'{': 1, '}': -1}.get(s[j], 0)
        j += 1
    return i, j - 1


def sources():
    for dp, _, fs in os.walk(SRC):
        for f in fs:
            if f.endswith(('.kt', '.java')):
                yield os.path.relpath(os.path.join(dp, f), SRC)


def read_r(path):  # {class: {name: int | [ints] | None}}
    s, out = strip(open(os.path.join(SRC, path)).read()), {}
    for m in re.finditer(r'class\s+(\w+)\s*\{', s):
        if m.group(1) == 'R':
            continue
        a, b = block(s, m.start())
        for f in re.finditer(r'static\s+(?:final\s+)?int(\[\])?\s+(\w+)\s*(?:=\s*([^;]*))?;', s[a:b]):
            arr, name, val = f.groups()
            if arr:
                v = [int(x, 0) for x in re.findall(r'0x[0-9a-fA-F]+|\d+', val.replace('int[]', ''))] if val else None
            else:
                v = int(val.strip(), 0) if val else 0
            out.setdefault(m.group(1), {})[name] = v
    return out


def r_classes():  # [(path, package, classes)]
    out = []
    for p in sources():
        if re.fullmatch(r'R(\.\d+)?\.java', os.path.basename(p)):
            pkg = re.search(r'package\s+([\w.]+)', open(os.path.join(SRC, p)).read()).group(1)
            out.append((p, pkg, read_r(p)))
    return sorted(out)


def r_refs(path):  # (R package, type, name) read by a source file
    s = strip(open(os.path.join(SRC, path)).read())
    pm = re.search(r'^\s*package\s+([\w.]+)', s, re.M)
    pkg = pm.group(1) if pm else ''
    imp = {}
    for m in re.finditer(r'^\s*import\s+([\w.]+?)(?:\s+as\s+(\w+))?\s*;?\s*$', s, re.M):
        imp[m.group(2) or m.group(1).split('.')[-1]] = m.group(1)
    for m in re.finditer(r'(?<![\w.])((?:[a-z]\w*\.)+)?(\w+)\.(\w+)\.(\w+)(\s*,)?', s):
        q, r, typ, name, comma = m.groups()
        if q:
            if r != 'R':
                continue
            rp = q[:-1]
        elif r == 'R':
            rp = imp['R'].rsplit('.', 1)[0] if 'R' in imp else pkg
        elif imp.get(r, '').endswith('.R'):
            rp = imp[r].rsplit('.', 1)[0]
        else:
            continue
        yield rp, typ, name, (s, m.end()) if comma else None


def call_args(s, i):  # number of top-level arguments from s[i] (just after a comma) to the closing bracket
    d, n, q = 0, 1, None
    while i < len(s):
        c = s[i]
        if q:
            q = None if c == q and s[i - 1] != '\\' else q
        elif c in '"\'':
            q = c
        elif c in '([{':
            d += 1
        elif c in ')]}':
            if d == 0:
                return n
            d -= 1
        elif c == ',' and d == 0:
            n += 1
        i += 1
    return n


# ---- add-missing: fields that the code reads from the legacy R classes and no R class declares ----------
def add_missing():
    rs = r_classes()
    known = {}
    for _, _, cl in rs:
        for c, names in cl.items():
            for n, v in names.items():
                if c in TYPE_ID and isinstance(v, int):
                    known[(c, n)] = v
    files = defaultdict(list)
    for p, pkg, cl in rs:
        if mine(p):
            files[pkg].append((p, cl))
    want = defaultdict(set)  # R file -> {(type, name)}
    for src in sources():
        if re.fullmatch(r'R(\.\d+)?\.java', os.path.basename(src)):
            continue
        for rp, typ, name, _ in r_refs(src):
            if rp in files and typ in TYPE_ID and not any(name in cl.get(typ, {}) for _, cl in files[rp]):
                want[files[rp][0][0]].add((typ, name))
    used = defaultdict(set)
    for (t, _), v in known.items():
        used[t].add(v)
    new = {}
    for t, n in sorted({x for s in want.values() for x in s}):
        if (t, n) not in known:
            v = (0x7f << 24) | (TYPE_ID[t] << 16) | 0xe000
            while v in used[t]:
                v += 1
            used[t].add(v)
            new[(t, n)] = v
    for path, items in sorted(want.items()):
        full = os.path.join(SRC, path)
        s = open(full).read()
        m = re.search(r'^( *)public static final class ', s, re.M)
        cind = m.group(1) if m else '    '
        m = re.search(r'^( *)public static (?:final )?int ', s, re.M)
        ind = m.group(1) if m else cind * 2
        for t in sorted({t for t, _ in items}):
            lines = ''.join('%spublic static int %s = 0x%08x;\n' % (ind, n, known.get((t, n)) or new[(t, n)])
                            for tt, n in sorted(items) if tt == t)
            m = re.search(r'class\s+%s\s*\{' % t, s)
            if m:
                a, b = block(s, m.start())
                fields = list(re.finditer(r'static\s+(?:final\s+)?int\s+\w+[^;]*;[^\n]*\n', s[a:b]))
                k = a + fields[-1].end() if fields else s.rindex('\n', 0, b) + 1
                s = s[:k] + lines + s[k:]
            else:
                k = s.rstrip().rindex('}')
                s = s[:k].rstrip('\n') + '\n\n%spublic static final class %s {\n%s%s}\n' % (cind, t, lines, cind) + s[k:]
        open(full, 'w').write(s)
        print('%s: %d fields added' % (path, len(items)))


if __name__ == '__main__' and sys.argv[1:] == ['add-missing']:
    add_missing()
    sys.exit()
