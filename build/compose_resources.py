#!/usr/bin/env python3
"""Compose Multiplatform resource files for the generated Res packages.

The generated accessors (src/main/java/**/generated/resources/*.kt) name each resource file and, for
strings, plurals and arrays, the byte offset and size of its record inside a .cvr file. The tree holds
no resource files, so this script writes them under src/main/resources (the class path):
  - .cvr: "version:0" then one "type|key|data" record a line, each accessor's record at its own offset
    and exactly its size; gaps between records hold filler records ("string|_N|..."). The text is a
    short placeholder made from the key, then a %N$s for each argument that code formats it with,
    padded with spaces or its words trimmed to fit the size.
  - drawables: a vector with one filled shape (.xml) or a small solid PNG (.png/.webp/.jpeg names).
  - fonts: a copy of a font file this machine has.

  python3 build/compose_resources.py write   # writes the files
  python3 build/compose_resources.py check   # every accessor reads back a record of its own key
  python3 build/compose_resources.py list    # one line per accessor item (tsv)
"""
import base64
import os
import re
import struct
import sys
import zlib

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, "src/main/java")
OUT = os.path.join(ROOT, "src/main/resources")
HEADER = b"version:0\n"
CONSTRUCTORS = {
    "StringResource": ("string", ["id", "key", "items"]),
    "PluralStringResource": ("plurals", ["id", "key", "items"]),
    "StringArrayResource": ("string-array", ["id", "key", "items"]),
    "DrawableResource": ("drawable", ["id", "items"]),
    "FontResource": ("font", ["id", "items"]),
}
FONTS = "/usr/share/fonts/truetype/dejavu/"  # Debian's fonts-dejavu-core, on every machine here
# files read by name through Res.readBytes (no accessor names them)
EXTRA = ["composeResources/io.github.evvenex.axer.generated.resources/files/error.json"]


# ---------------------------------------------------------------- Kotlin reading
def tokenize(text):
    """Tokens: ('str', [parts]) where a part is a literal or ('$', name); ('num', int); ('id', name);
    ('p', char). Comments are skipped."""
    toks, i, n = [], 0, len(text)
    while i < n:
        c = text[i]
        if c.isspace():
            i += 1
        elif text.startswith("//", i):
            i = text.find("\n", i)
            i = n if i < 0 else i
        elif text.startswith("/*", i):
            depth, i = 1, i + 2
            while depth and i < n:
                if text.startswith("/*", i):
                    depth, i = depth + 1, i + 2
                elif text.startswith("*/", i):
                    depth, i = depth - 1, i + 2
                else:
                    i += 1
        elif c == '"':
            raw = text.startswith('"""', i)
            end_q = '"""' if raw else '"'
            i += len(end_q)
            parts, buf = [], ""
            while not text.startswith(end_q, i):
                ch = text[i]
                if ch == "\\" and not raw:
                    esc = text[i + 1]
                    if esc == "u":
                        buf += chr(int(text[i + 2:i + 6], 16))
                        i += 6
                        continue
                    buf += {"n": "\n", "t": "\t", "r": "\r", "b": "\b"}.get(esc, esc)
                    i += 2
                elif ch == "$" and text[i + 1] == "{":
                    j = text.index("}", i)
                    parts += [buf, ("$", text[i + 2:j].strip())]
                    buf, i = "", j + 1
                elif ch == "$" and (text[i + 1].isalpha() or text[i + 1] == "_"):
                    m = re.match(r"[A-Za-z_][A-Za-z0-9_]*", text[i + 1:])
                    parts += [buf, ("$", m.group(0))]
                    buf, i = "", i + 1 + len(m.group(0))
                else:
                    buf += ch
                    i += 1
            i += len(end_q)
            toks.append(("str", [p for p in parts + [buf] if p != ""]))
        elif c == "`":
            j = text.index("`", i + 1)
            toks.append(("id", text[i + 1:j]))
            i = j + 1
        elif c.isdigit() or (c == "-" and i + 1 < n and text[i + 1].isdigit()
                             and toks and toks[-1][0] == "p" and toks[-1][1] in "(,="):
            m = re.match(r"-?(0[xX][0-9a-fA-F_]+|0[bB][01_]+|[\d_]+)[Ll]?", text[i:])
            digits = m.group(0).rstrip("Ll").replace("_", "")
            toks.append(("num", int(digits, 0 if re.match(r"-?0[xXbB]", digits) else 10)))
            i += len(m.group(0))
        elif c.isalpha() or c == "_":  # identifiers, any script
            m = re.match(r"\w+", text[i:])
            toks.append(("id", m.group(0)))
            i += len(m.group(0))
        elif c == "'":
            j = text.index("'", i + 1 + (text[i + 1] == "\\"))
            toks.append(("p", "'"))
            i = j + 1
        else:
            toks.append(("p", c))
            i += 1
    return toks


class Parser:
    def __init__(self, toks, path):
        self.t, self.path = toks + [("eof", None)] * 4, path
        self.vals = []  # (token index, name, index of its value) of every `val NAME = <string>`
        for k in range(len(toks) - 3):
            if toks[k] == ("id", "val") and toks[k + 1][0] == "id":
                j = k + 2
                if toks[j] == ("p", ":"):  # skip a type such as String or kotlin.String
                    j += 1
                    while toks[j][0] == "id" or toks[j] == ("p", "."):
                        j += 1
                if toks[j] == ("p", "=") and toks[j + 1][0] == "str":
                    self.vals.append((k, toks[k + 1][1], j + 1))

    def resolve(self, name, at):
        found = [v for v in self.vals if v[1] == name]
        before = [v for v in found if v[0] < at]
        pick = (before or found or [None])[-1]
        if pick is None:
            raise ValueError("%s: cannot resolve %s" % (self.path, name))
        return self.expr(pick[2], pick[0])[0]

    def expr(self, j, at):
        """-> (value, next index): terms joined with +. Calls become ('call', name, [(argname, value)])."""
        val, j = self.term(j, at)
        while self.t[j] == ("p", "+"):
            more, j = self.term(j + 1, at)
            val += more
        return val, j

    def term(self, j, at):
        kind, v = self.t[j]
        if kind == "str":
            return "".join(self.resolve(p[1], at) if isinstance(p, tuple) else p for p in v), j + 1
        if kind == "num":
            j += 1
            if self.t[j] == ("p", ".") and self.t[j + 1] in (("id", "toLong"), ("id", "toInt")):
                j += 4
            return v, j
        if kind == "id":
            name = v
            j += 1
            while self.t[j] == ("p", ".") and self.t[j + 1][0] == "id":
                name += "." + self.t[j + 1][1]
                j += 2
            if self.t[j] == ("p", "<"):  # type arguments, e.g. setOf<Qualifier>()
                while self.t[j] != ("p", ">"):
                    j += 1
                j += 1
            if self.t[j] == ("p", "("):
                args, j = self.args(j + 1, at)
                return ("call", name.split(".")[-1], args), j
            if "." not in name:
                return self.resolve(name, at), j
            return ("ref", name), j
        raise ValueError("%s: unexpected %r" % (self.path, self.t[j]))

    def args(self, j, at):
        args = []
        while self.t[j] != ("p", ")"):
            argname = None
            if self.t[j][0] == "id" and self.t[j + 1] == ("p", "="):
                argname, j = self.t[j][1], j + 2
            val, j = self.expr(j, at)
            args.append((argname, val))
            if self.t[j] == ("p", ","):
                j += 1
        return args, j + 1


def named(args, names):
    return {argname or names[pos]: val for pos, (argname, val) in enumerate(args)}


def accessors():
    """Yields dicts: file, package, type, key, id, items [(qualifiers, path, offset, size)]."""
    for d, _, files in sorted(os.walk(SRC)):
        if not d.endswith("/generated/resources"):
            continue
        for f in sorted(files):
            if not f.endswith(".kt"):
                continue
            path = os.path.join(d, f)
            rel = os.path.relpath(path, SRC)
            text = open(path, encoding="utf-8").read()
            package = re.search(r"^package\s+([\w.]+)", text, re.M).group(1)
            toks = tokenize(text)
            p = Parser(toks, rel)
            for k in range(len(toks) - 1):
                kind, v = toks[k]
                if kind != "id" or v not in CONSTRUCTORS or toks[k + 1] != ("p", "("):
                    continue
                if k and toks[k - 1] in (("p", ":"), ("p", "<"), ("id", "fun")):
                    continue
                rtype, names = CONSTRUCTORS[v]
                try:
                    args, _ = p.args(k + 2, k)
                except (ValueError, IndexError, KeyError) as e:
                    raise ValueError("%s: %s near %r" % (rel, e, toks[k:k + 12]))
                # by kind, not by name: some files name these arguments otherwise (the compiler judges
                # those); the id is "<type>:<key>", the key the other string
                strs = [val for _, val in args if isinstance(val, str)]
                ids = [x for x in strs if x.split(":", 1)[0] in (rtype, "array")]
                calls = [val for _, val in args if isinstance(val, tuple) and val[0] == "call"]
                if len(ids) != 1 or len(calls) != 1 or len(strs) != len(names) - 1:
                    raise ValueError("%s: odd arguments near %r" % (rel, toks[k:k + 12]))
                a = {"id": ids[0], "key": ([x for x in strs if x != ids[0]] or [ids[0].split(":", 1)[1]])[0],
                     "items": calls[0]}
                items = []
                for _, item in a["items"][2]:
                    ia = named(item[2], ["qualifiers", "path", "offset", "size"])
                    quals = tuple(q[1].split(".")[-1] for _, q in ia["qualifiers"][2])
                    items.append((quals, ia["path"], ia["offset"], ia["size"]))
                yield {"file": rel, "package": package,
                       "type": rtype, "id": a["id"], "key": a["key"],
                       "items": items}


# ---------------------------------------------------------------- contents
def words(key):
    """A short readable placeholder from a key: features_x__save_button -> 'Save button'."""
    last = [s for s in key.split("__") if s.strip("_")][-1] if key.strip("_") else key
    spaced = re.sub(r"(?<=[a-z0-9])(?=[A-Z])", " ", last).replace("_", " ")
    text = " ".join(spaced.split()) or key
    return text[:1].upper() + text[1:]


def b64_fit(text, length):
    """Base64 of `text` (UTF-8), padded with spaces or trimmed so the encoding is `length` chars long."""
    assert length % 4 == 0 and length >= 0, length
    n = length // 4 * 3
    raw = text.encode("utf-8")[:n].decode("utf-8", "ignore").encode("utf-8")  # whole characters only
    return base64.b64encode(raw + b" " * (n - len(raw))).decode()


# Compose's calls that format a string or plural with arguments (the arguments follow the resource, and a
# plural's quantity)
FORMAT_CALLS = {"stringResource": 1, "getString": 1, "pluralStringResource": 2, "getPluralString": 2}
# resources that code formats through a value holding them (a field, a pair, a list of arguments), which
# the scan of the calls above can't follow: key -> the arguments that their callers pass
FORMATTED_THROUGH = {
    "icq_number_out_of_range": 2,  # ShowNumberBoundsErrorAction: resolveFormattedString(res, listOf(min, max))
    "icq_number_below_min": 1,
    "icq_number_above_max": 1,
    "dialog_status_details": 3,  # DefaultAiChatHistoryComponent: UiText.Res(res, listOf(day, month, time))
    "shipment_link_incoming_confirmation_supplier": 2,  # DefaultShipmentLinkIncomingComponent: recipient, value
    "shipment_link_incoming_confirmation_ttn": 2,
    "shipment_link_incoming_confirmation_order": 2,
    "FivePostMenu__five_post_inventory_description_continue": 1,  # FivePostShellStrings, FivePostMenuContent
    "status__five_post_barcode_bind_successfully": 1,  # the status screen's BarcodeLinked effect: barcode
    "returnToDistributionCenter__bag_details_need_act_message": 1,  # the bag details' NeedAct effect: seal tag
}


def call_args(toks, j):
    """toks[j] is "(": -> the call's arguments, each a list of tokens."""
    args, cur, depth = [], [], 0
    for t in toks[j:]:
        if t[0] == "p" and t[1] in "([{":
            depth += 1
            if depth == 1:
                continue
        elif t[0] == "p" and t[1] in ")]}":
            depth -= 1
            if depth == 0:
                break
        elif t == ("p", ",") and depth == 1:
            args, cur = args + [cur], []
            continue
        cur.append(t)
    return [a for a in args + [cur] if a]


def built():
    """The .kt files of src/main/java that build/sources.txt lets into the build (the longest path wins)."""
    rules = {}
    for line in open(os.path.join(ROOT, "build/sources.txt"), encoding="utf-8"):
        line = line.strip()
        if line and not line.startswith("#"):
            rules[line[1:].strip().rstrip("/")] = line.startswith("+")
    for d, _, files in os.walk(SRC):
        for f in files:
            rel = os.path.relpath(os.path.join(d, f), SRC)
            parts = rel.split("/")
            best = next((rules[k] for k in ("/".join(parts[:n]) for n in range(len(parts), 0, -1)) if k in rules), False)
            if f.endswith(".kt") and best:
                yield os.path.join(d, f)


def format_args():
    """(type, key) -> the format arguments of each resource that code formats: as many as each call that
    formats it passes (Compose fails a call that passes fewer than its text holds). The built code's calls
    decide; a resource that only left-out forms (build/sources.txt) format takes theirs."""
    calls, in_build = {}, set(built())
    for d, _, files in os.walk(SRC):
        for f in files:
            path = os.path.join(d, f)
            text = open(path, encoding="utf-8").read() if f.endswith(".kt") else ""
            if d.endswith("/generated/resources") or not re.search(r"Res\.(string|plurals)\.", text):
                continue
            toks = tokenize(text)
            for k in range(1, len(toks) - 1):
                kind, name = toks[k]
                if kind != "id" or name not in FORMAT_CALLS or toks[k + 1] != ("p", "(") or toks[k - 1] == ("id", "fun"):
                    continue
                named, given = {}, []
                for a in call_args(toks, k + 1):
                    if len(a) > 2 and a[0][0] == "id" and a[1] == ("p", "="):
                        named[a[0][1]] = a[2:]
                    else:
                        given.append(a)
                # a decompiled call ends with the Compose compiler's own `$composer, $changed`
                given = given[:next((i for i, a in enumerate(given) if a == [("id", "$composer")]), len(given))]
                # the arguments not named fill the resource, the quantity and then the format arguments
                lead = [p for p in ["resource", "quantity"][:FORMAT_CALLS[name]] if p not in named]
                resource = named.get("resource") or (given[:1] or [[]])[0]
                passed = given[len(lead):] + [named[n] for n in named if n == "formatArgs"]
                # *arrayOf(x, y) passes its items
                count = sum(len(call_args(a, 2)) if a[:3] == [("p", "*"), ("id", "arrayOf"), ("p", "(")] else 1
                            for a in passed)
                for i in range(len(resource) - 4):
                    if resource[i][0] == "id" and resource[i][1].endswith("Res") and resource[i + 1] == ("p", ".") \
                            and resource[i + 2] in (("id", "string"), ("id", "plurals")) and resource[i + 3] == ("p", "."):
                        by = calls.setdefault((resource[i + 2][1], resource[i + 4][1]), {True: [], False: []})
                        by[path in in_build].append(count)
    found = {ref: min([n for n in by[True] or by[False] if n] or [0]) for ref, by in calls.items()}
    found.update({("string", key): n for key, n in FORMATTED_THROUGH.items()})
    return found


def with_args(text, count, room):
    """The text with a %N$s for each of `count` format arguments after its words, which give way to fit
    `room` bytes; the text as it is where the arguments alone don't fit."""
    tail = " ".join("%%%d$s" % (i + 1) for i in range(count))
    if len(tail) > room:
        tail = tail.replace(" ", "")
    if not count or len(tail) > room:
        return text
    head = text.encode("utf-8")[:max(room - len(tail) - 1, 0)].decode("utf-8", "ignore").rstrip()
    return head + " " + tail if head else tail


# the categories of each plural, by preference: every base64 item is a multiple of 4 long, so the
# record's room decides which set fits ("other" always, the fallback of every locale)
PLURAL_LAYOUTS = [["one", "few", "many", "other"], ["one", "few", "other"], ["one", "many", "other"],
                  ["one", "other"], ["many", "other"], ["other"]]


def record(rtype, key, size, args=0):
    head = "%s|%s|" % (rtype, key)
    room = size - len(head.encode())
    if room < 0:
        raise ValueError("%s: size %d is below the record head" % (key, size))
    text = words(key)
    if rtype == "string":
        data = b64_fit(with_args(text, args, room // 4 * 3), room)
    elif rtype == "string-array":
        # n items: n base64 blocks and n - 1 commas; take as many items (up to 3) as fit evenly
        for n in (3, 2, 1):
            if (room - (n - 1)) % 4 == 0 and room - (n - 1) >= 4 * n:
                break
        else:
            raise ValueError("%s: no array layout for %d" % (key, room))
        sizes = split4(room - (n - 1), n)
        data = ",".join(b64_fit("%s %d" % (text, i + 1), s) for i, s in enumerate(sizes))
    elif rtype == "plurals":
        # the first layout whose every item holds the whole text, else the one whose items hold most
        fits = []
        for cats in PLURAL_LAYOUTS:
            body = room - sum(len(c) + 1 for c in cats) - (len(cats) - 1)
            if body >= 4 * len(cats) and body % 4 == 0:
                fits.append((min(split4(body, len(cats))) // 4 * 3, cats, body))
        if not fits:
            raise ValueError("%s: no plural layout for %d" % (key, room))
        whole = [f for f in fits if f[0] >= len(with_args(text, args, 1 << 16).encode())]
        _, cats, body = whole[0] if whole else max(fits, key=lambda f: f[0])
        data = ",".join("%s:%s" % (c, b64_fit(with_args(text, args, n // 4 * 3), n))
                        for c, n in zip(cats, split4(body, len(cats))))
    else:
        raise ValueError(rtype)
    out = (head + data).encode()
    assert len(out) == size
    return out


def split4(total, n):
    """Splits `total` (a multiple of 4) into n multiples of 4, as even as may be."""
    quads = total // 4
    return [4 * (quads // n + (1 if i < quads % n else 0)) for i in range(n)]


def filler(length, index):
    """A filler line ("string|_N|<base64 of spaces>" and its line break) of exactly `length` bytes."""
    head = "string|_%d|" % index
    pad = (length - 1 - len(head)) % 4  # a longer name makes up what base64 can't
    head = "string|_%d%s|" % (index, "_" * pad)
    return (head + b64_fit("", length - 1 - len(head))).encode() + b"\n"


def build_cvr(path, recs, formatted):
    """recs: {offset: (size, type, key)} -> file bytes: each record at its offset, one a line; `formatted`
    gives the format arguments of each (type, key)."""
    out = bytearray(HEADER)
    fill = 0
    for off in sorted(recs):
        size, rtype, key = recs[off]
        gap = off - len(out)
        if gap < 0:
            raise ValueError("%s: record %s at %d overlaps the line before" % (path, key, off))
        while gap:  # filler lines of at most 100 bytes; none shorter than 16
            take = gap if gap <= 100 else min(100, gap - 16)
            if take < 16:
                raise ValueError("%s: a gap of %d bytes before %s holds no record" % (path, gap, key))
            out += filler(take, fill)
            fill += 1
            gap = off - len(out)
        out += record(rtype, key, size, formatted.get((rtype, key), 0)) + b"\n"
    return bytes(out)


def png(width, height, rgb):
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    rows = b"".join(b"\0" + bytes(rgb) * width for _ in range(height))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(rows)) + chunk(b"IEND", b""))


def colour(name):
    """A stable, mid-tone colour per name, so placeholders tell apart and keep text readable."""
    h = zlib.crc32(name.encode())
    return (64 + h % 128, 64 + (h >> 8) % 128, 64 + (h >> 16) % 128)


VECTOR = """<vector xmlns:android="http://schemas.android.com/apk/res/android"
    android:width="24dp"
    android:height="24dp"
    android:viewportWidth="24"
    android:viewportHeight="24">
    <path
        android:fillColor="#FF%02X%02X%02X"
        android:pathData="M4,4h16v16h-16z" />
</vector>
"""


# a one-second Lottie animation of one still, filled square
LOTTIE = """{"v":"5.7.4","fr":30,"ip":0,"op":30,"w":120,"h":120,"nm":"placeholder","ddd":0,"assets":[],
"layers":[{"ddd":0,"ind":1,"ty":4,"nm":"square","sr":1,"ip":0,"op":30,"st":0,"bm":0,
"ks":{"o":{"a":0,"k":100},"r":{"a":0,"k":0},"p":{"a":0,"k":[60,60,0]},"a":{"a":0,"k":[0,0,0]},"s":{"a":0,"k":[100,100,100]}},
"shapes":[{"ty":"rc","nm":"box","d":1,"s":{"a":0,"k":[80,80]},"p":{"a":0,"k":[0,0]},"r":{"a":0,"k":8}},
{"ty":"fl","nm":"fill","c":{"a":0,"k":[0.85,0.25,0.2,1]},"o":{"a":0,"k":100},"r":1}]}]}
"""


# ---------------------------------------------------------------- commands
def collect():
    cvr, files, errors = {}, {}, []
    for a in accessors():
        for quals, path, off, size in a["items"]:
            if a["type"] in ("drawable", "font"):
                files.setdefault(path, (a["type"], a["key"]))
                continue
            recs = cvr.setdefault(path, {})
            old = recs.get(off)
            if old and old != (size, a["type"], a["key"]):
                errors.append("%s: %s and %s both at %d" % (path, old[2], a["key"], off))
            recs[off] = (size, a["type"], a["key"])
    return cvr, files, errors


def write():
    cvr, files, errors = collect()
    if errors:
        sys.exit("\n".join(errors))
    formatted = format_args()
    for path, recs in cvr.items():
        put(path, build_cvr(path, recs, formatted))
    for path, (rtype, key) in files.items():
        ext = path.rsplit(".", 1)[-1].lower()
        if rtype == "font":
            put(path, open(FONTS + font_for(os.path.basename(path)), "rb").read())
        elif ext == "xml":
            put(path, (VECTOR % colour(key)).encode())
        else:  # png, webp and jpeg names: a PNG, which Android's decoder reads whatever the name
            put(path, png(24, 24, colour(key)))
    for path in EXTRA:
        put(path, LOTTIE.encode())
    print("%d .cvr files, %d drawables and fonts, %d other files" % (len(cvr), len(files), len(EXTRA)))


def font_for(name):
    """The machine's font nearest to the name's style (courier -> mono, bold, italic, light)."""
    bold = any(w in name for w in ("bold", "black"))
    italic = "italic" in name
    if "courier" in name or "mono" in name:
        return "DejaVuSansMono%s.ttf" % {(0, 0): "", (1, 0): "-Bold", (0, 1): "-Oblique", (1, 1): "-BoldOblique"}[bold, italic]
    if not bold and not italic and any(w in name for w in ("light", "thin")):
        return "DejaVuSans-ExtraLight.ttf"
    return "DejaVuSans%s.ttf" % {(0, 0): "", (1, 0): "-Bold", (0, 1): "-Oblique", (1, 1): "-BoldOblique"}[bold, italic]


def put(path, data):
    full = os.path.join(OUT, path)
    os.makedirs(os.path.dirname(full), exist_ok=True)
    with open(full, "wb") as f:
        f.write(data)


def check():
    bad, count = [], 0
    for a in accessors():
        for quals, path, off, size in a["items"]:
            count += 1
            full = os.path.join(OUT, path)
            if not os.path.isfile(full):
                bad.append("missing %s (%s)" % (path, a["key"]))
                continue
            if a["type"] in ("drawable", "font"):
                continue
            data = open(full, "rb").read()
            rec = data[off:off + size].decode("utf-8")
            fields = rec.split("|")
            ok = (data.startswith(HEADER) and data[off - 1:off] == b"\n" and data[off + size:off + size + 1] == b"\n"
                  and len(fields) == 3 and fields[0] == a["type"] and fields[1] == a["key"]
                  and decodes(a["type"], fields[2]))
            if not ok:
                bad.append("%s %s@%d+%d reads %r" % (path, a["key"], off, size, rec[:60]))
    bad += ["missing " + path for path in EXTRA if not os.path.isfile(os.path.join(OUT, path))]
    print("\n".join(bad))
    print("%d accessor items checked, %d bad" % (count, len(bad)))
    return not bad


def decodes(rtype, data):
    try:
        if rtype == "string":
            base64.b64decode(data, validate=True).decode()
        elif rtype == "string-array":
            [base64.b64decode(x, validate=True).decode() for x in data.split(",")]
        else:
            for x in data.split(","):
                cat, b = x.split(":")
                assert cat in ("zero", "one", "two", "few", "many", "other")
                base64.b64decode(b, validate=True).decode()
        return True
    except Exception:
        return False


def listing():
    for a in accessors():
        for quals, path, off, size in a["items"]:
            print("\t".join([a["package"], a["type"], a["key"], ",".join(quals), path, str(off),
                             str(size), a["file"]]))


if __name__ == "__main__":
    cmd = sys.argv[1] if len(sys.argv) > 1 else "check"
    if cmd == "write":
        write()
    elif cmd == "list":
        listing()
    else:
        sys.exit(0 if check() else 1)
