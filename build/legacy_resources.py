#!/usr/bin/env python3
"""Android resources for the R classes of the legacy parts (ru/x5/mrm/**, ru/x5/una/** but the
Una UI kit, ru/x5/gk, model). Run from the project root:
  python3 build/legacy_resources.py add-missing   adds to those R classes what their code reads and no R
                                                  class declares (a name known in another R class keeps
                                                  its id; a new name gets one from 0x7fTT1000 up)
  python3 build/legacy_resources.py               writes src/main/res: values/legacy_*.xml, the id pins in
                                                  values/public_legacy.xml, layouts (from the view bindings),
                                                  menus, animators, drawables, fonts, raw
  python3 build/legacy_resources.py check         compares every field of those R classes with the table
                                                  that aapt built (target/android/symbols/R.txt)
attr ids sit on type 0x01, not the 0x04 of the first commit: aapt v1 stops ("First type is not attr!") unless
attr is the first type, so the R classes carry 0x7f01XXXX with the entry numbers they had.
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
    d, n, q, empty = 0, 1, None, True  # empty: nothing but blanks since the last comma (a trailing comma)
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
                return n - 1 if empty and n > 1 else n
            d -= 1
        elif c == ',' and d == 0:
            n += 1
            empty = True
            i += 1
            continue
        if not c.isspace():
            empty = False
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
            v = (0x7f << 24) | (TYPE_ID[t] << 16) | 0x1000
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


# ---- values --------------------------------------------------------------------------------------------
def words(name):  # 'features_tasks_common__day_short' -> 'Day short'; 'textPrimaryV1' -> 'Text primary v1'
    name = name.split('__')[-1] or name
    w = re.sub(r'([a-z0-9])([A-Z])', r'\1 \2', name).replace('_', ' ').replace('.', ' ').split()
    t = ' '.join(w).lower()
    return t[:1].upper() + t[1:]


def placeholder(name, nargs):
    return words(name) + ''.join(' %%%d$s' % (i + 1) for i in range(nargs))


def hsv(name, s=0.55, v=0.75):
    h = int(hashlib.md5(name.encode()).hexdigest()[:4], 16) / 65536
    return '#FF%02X%02X%02X' % tuple(round(c * 255) for c in colorsys.hsv_to_rgb(h, s, v))


HUES = [('black', (0x21, 0x21, 0x21)), ('white', (0xFF, 0xFF, 0xFF)), ('grey', (0x9E, 0x9E, 0x9E)), ('gray', (0x9E, 0x9E, 0x9E)),
        ('red', (0xE5, 0x39, 0x35)), ('pink', (0xEC, 0x40, 0x7A)), ('purple', (0x8E, 0x24, 0xAA)), ('blue', (0x1E, 0x88, 0xE5)),
        ('green', (0x43, 0xA0, 0x47)), ('yellow', (0xFD, 0xD8, 0x35)), ('orange', (0xFB, 0x8C, 0x00)), ('error', (0xD3, 0x2F, 0x2F)),
        ('success', (0x38, 0x8E, 0x3C)), ('warning', (0xF5, 0x7C, 0x00)), ('link', (0x15, 0x65, 0xC0)), ('accent', (0xFF, 0x6D, 0x00)),
        ('primary', (0x2E, 0x7D, 0x32)), ('secondary', (0x00, 0x79, 0x6B)), ('hint', (0x9E, 0x9E, 0x9E)),
        ('separator', (0xE0, 0xE0, 0xE0)), ('disabled', (0xBD, 0xBD, 0xBD)), ('unselected', (0xBD, 0xBD, 0xBD)),
        ('enabled', (0x43, 0xA0, 0x47)), ('checkbox', (0x43, 0xA0, 0x47)), ('highlight', (0xFF, 0xF5, 0x9D))]


def color(name):
    low = name.lower()
    jitter = int(hashlib.md5(name.encode()).hexdigest()[:2], 16) % 9 - 4   # keeps every value distinct
    if 'ripple' in low:
        return '#1F%02X%02X%02X' % ((0x20 + jitter,) * 3)
    if 'background' in low or low.endswith('bg') or 'viewbackground' in low:
        rgb = (0x30, 0x30, 0x30) if 'dark' in low else (0xF5, 0xF5, 0xF5)
    elif 'text' in low and not any(k in low for k in ('white', 'error', 'link', 'hint', 'secondary', 'button')):
        rgb = (0x21, 0x21, 0x21)
    elif 'text' in low and 'secondary' in low:
        rgb = (0x75, 0x75, 0x75)
    else:
        rgb = next((c for k, c in HUES if k in low), None) or tuple(int(hsv(name)[i:i + 2], 16) for i in (3, 5, 7))
    m = re.search(r'(?:grey|gray|black|white|green|red|blue|orange|pink)_?([0-9A-F]{2,3})$', name)
    alpha = 0xFF
    if m and low.startswith('black'):
        alpha = int(m.group(1), 16) if len(m.group(1)) == 2 and not m.group(1).isdigit() else min(255, int(m.group(1)) * 255 // 100)
    elif m and low.startswith(('grey', 'gray')):
        g = int(m.group(1), 16) if not m.group(1).isdigit() else max(0x30, 0xF0 - int(m.group(1)) * 0xC0 // 100)
        rgb = (g, g, g)
    if 'verylight' in low or 'pale' in low:
        rgb = tuple(c + (255 - c) * 7 // 10 for c in rgb)
    elif 'light' in low:
        rgb = tuple(c + (255 - c) // 2 for c in rgb)
    elif 'dark' in low and 'background' not in low:
        rgb = tuple(c * 65 // 100 for c in rgb)
    rgb = tuple(max(0, min(255, c + jitter if c < 128 else c - abs(jitter))) for c in rgb)
    return '#%02X%02X%02X%02X' % ((alpha,) + rgb)


def dimen(name):
    low = name.lower()
    nums = [int(t) for t in re.split(r'[_]', low) if t.isdigit() and 2 <= int(t) <= 400]
    text = 'text' in low and 'size' in low or 'text_size' in low
    if nums and not text:
        return '%ddp' % nums[0]
    if text or low.startswith('base_text'):
        for k, v in (('heading_1', 24), ('h7', 20), ('heading_2', 20), ('toolbar', 20), ('main', 16), ('auth', 16),
                     ('small', 12), ('hint', 12), ('support', 12), ('tab', 14)):
            if k in low:
                return '%dsp' % v
        return '14sp'
    for keys, v in ((('zero',), 0), (('elevation',), 4), (('stroke', 'separator_width'), 1), (('radius', 'corner'), 8),
                    (('landscape',), 160), (('auth_input_width',), 280), (('title_width', 'date_width', 'info_item_width', 'button_width'), 120),
                    (('avatar', 'photo', 'thumbnail', 'placeholder'), 64), (('big_icon',), 48), (('tiny_icon', 'small_icon', 'icon_small'), 16),
                    (('icon', 'loader', 'image_size'), 24), (('header_height',), 56), (('height',), 48), (('half',), 4),
                    (('one_and_a_half',), 12), (('large', 'big'), 24), (('calendar',), 40), (('width',), 120)):
        if any(k in low for k in keys):
            return '%ddp' % v
    return '8dp'


LIB_ATTRS = {'backgroundColor', 'color', 'thumbRadius'}   # attrs that material/appcompat define already


def attr_format(name):
    for end, f in (('Percent', 'float'), ('Count', 'integer'), ('Color', 'color'), ('Gravity', 'integer'),
                   ('Hint', 'string'), ('MenuItem', 'reference')):
        if name.endswith(end):
            return f
    return 'reference' if name.startswith('footerButton') else 'dimension'


M = 'Widget.MaterialComponents.'
STYLE_RULES = [  # (all keywords, parent) in order; the first match wins
    (('SnackBarButton',), M + 'Button.TextButton.Snackbar'), (('SnackBarTextView',), M + 'Snackbar.TextView'),
    (('Snackbar',), M + 'Snackbar'), (('BottomSheetDialogStyle',), M + 'BottomSheet.Modal'),
    (('MaterialAlertDialog', 'Title'), 'MaterialAlertDialog.MaterialComponents.Title.Text'),
    (('MaterialAlertDialog', 'Body'), 'MaterialAlertDialog.MaterialComponents.Body.Text'),
    (('Dialog', 'Button'), M + 'Button.TextButton.Dialog'), (('PickerButton',), M + 'Button.TextButton.Dialog'),
    (('TabTextAppearance',), 'TextAppearance.Design.Tab'), (('TabLayout',), M + 'TabLayout'),
    (('Toolbar', 'TitleText'), 'TextAppearance.Widget.AppCompat.Toolbar.Title'), (('Toolbar',), M + 'Toolbar'),
    (('TextInputLayout', 'Dropdown'), M + 'TextInputLayout.OutlinedBox.ExposedDropdownMenu'),
    (('TextInputLayout',), M + 'TextInputLayout.OutlinedBox'), (('EditText',), M + 'TextInputEditText.OutlinedBox'),
    (('CheckBox',), M + 'CompoundButton.CheckBox'), (('Checkbox',), M + 'CompoundButton.CheckBox'),
    (('RadioButton',), M + 'CompoundButton.RadioButton'), (('RadioGroup',), ''), (('Switch',), M + 'CompoundButton.Switch'),
    (('CardView',), M + 'CardView'), (('RatingBar',), 'Widget.AppCompat.RatingBar'), (('PopupWindow',), 'Widget.AppCompat.ListPopupWindow'),
    (('Outlined',), M + 'Button.OutlinedButton'), (('FilterButton',), M + 'Button.OutlinedButton'),
    (('IconOnlyButton',), M + 'Button.TextButton.Icon'), (('TextButton',), M + 'Button.TextButton'),
    (('Filled',), M + 'Button.UnelevatedButton'), (('Button',), M + 'Button'),
    (('BaseText',), ''),  # also themes (a text appearance's ?attr self-references don't resolve in a theme)
    (('Text',), 'TextAppearance.MaterialComponents.Body2'), (('Hint',), 'TextAppearance.MaterialComponents.Caption'),
]
LAYOUT_STYLES = {'ButtonFooterNew', 'ButtonFooterV1', 'ButtonFooterV1_Light', 'DialogDoubleButton', 'DialogDoubleButtonNew'}


def style(name, mine_styles):
    """(xml name, parent, items) of a style of the R classes."""
    xml = name.replace('_', '.')
    light = 'Light' in name
    items = []
    if name.startswith(('AppTheme',)):
        items = [('colorPrimary', '@color/colorPrimary'), ('colorSecondary', '@color/colorAccent')]
        if name.endswith('V1'):
            items += [('footerButtonV1_' + k, '@style/ButtonFooterV1.Button.' + k) for k in ('Primary', 'Secondary', 'Icon')]
        return xml, 'Theme.MaterialComponents.Light.NoActionBar', items
    if name.startswith('BottomSheetDialogTheme'):
        return xml, 'Theme.MaterialComponents.Light.BottomSheetDialog', [
            ('bottomSheetStyle', '@style/RoundBottomSheetDialogStyle' + ('V1' if name.endswith('V1') else ''))]
    if name == 'ThemeFilterButton':
        return xml, 'ThemeOverlay.MaterialComponents', [('materialButtonOutlinedStyle', '@style/FilterButton')]
    if name in ('CalendarTheme', 'SwitchV1Theme'):
        return xml, 'ThemeOverlay.MaterialComponents', items
    if name.startswith('ThemeOverlay_App_MaterialAlertDialog'):
        return xml, 'ThemeOverlay.MaterialComponents.MaterialAlertDialog', items
    if name == 'ThemeOverlay_App_MaterialDatePicker':
        return xml, 'ThemeOverlay.MaterialComponents.MaterialCalendar', items
    m = re.fullmatch(r'Compose(Date|Time)PickerDialogStyle_(Light|Dark)(?:_(\w+))?', name)
    if m:
        if m.group(3):
            items = [('android:%sPickerStyle' % m.group(1).lower(), '@style/%sPickerStyle.%s.%s' % m.groups())]
        return xml, 'Theme.MaterialComponents.%sDialog' % ('Light.' if light else ''), items
    m = re.fullmatch(r'(Date|Time)PickerStyle_(Light|Dark)(?:_(\w+))?', name)
    if m:
        if m.group(3):
            items = [('android:%sPickerMode' % m.group(1).lower(), m.group(3).lower())]
        return xml, 'android:Widget.Material.%s%sPicker' % ('Light.' if light else '', m.group(1)), items
    if name.startswith('MaterialCalendar_'):
        rest = name[len('MaterialCalendar_'):].replace('_', '.')
        return xml, M + 'MaterialCalendar' + ('' if rest == 'Style' else '.' + rest), items
    if name in LAYOUT_STYLES:
        return xml, '', items
    parent = next((p for keys, p in STYLE_RULES if all(k in name for k in keys)), '')
    prefix = name.rsplit('_', 1)[0]
    if '_' in name and prefix in mine_styles and prefix not in LAYOUT_STYLES and style(prefix, mine_styles)[1] in (parent, ''):
        parent = prefix.replace('_', '.') if style(prefix, mine_styles)[1] == parent else parent
    return xml, parent, items


# ---- layouts from the view bindings -------------------------------------------------------------------------
SHORT = {'android.view.View', 'android.view.ViewStub', 'android.view.SurfaceView', 'android.view.TextureView'}


def parse_binding(path):
    s = strip(open(os.path.join(SRC, path)).read())
    pkg = re.search(r'package\s+([\w.]+);', s).group(1)
    imp = {i.split('.')[-1]: i for i in re.findall(r'import\s+([\w.]+);', s)}
    fq = lambda t: t if '.' in t else imp.get(t, 'android.view.View' if t == 'View' else pkg + '.' + t)
    m = re.search(r'static\s+\w+\s+bind\s*\([^)]*\)\s*\{', s)
    a, b = block(s, m.start())
    body, views = s[a:b], []
    for d in re.finditer(r'([\w.]+)\s+(\w+)\s*=\s*(?:\(\s*[\w.]+\s*\)\s*)?(?:ViewBindings\.findChildViewById|rootView\.findViewById)'
                         r'\s*\([^;]*;', body):
        views.append((re.findall(r'R\.id\.(\w+)', body[:d.end()])[-1], fq(d.group(1)), d.group(2)))
    incl = {v: fq(c) for c, v in re.findall(r'([\w.]+Binding)\.bind\(\s*(\w+)\s*\)', body)}
    return dict(cls=pkg + '.' + os.path.basename(path)[:-5], layout=re.search(r'R\.layout\.(\w+)', s).group(1),
                root=fq(re.search(r'private\s+final\s+([\w.]+)\s+rootView\s*;', s).group(1)), views=views, incl=incl,
                rootfields=[f for _, f, _ in re.findall(r'([\w.]+)\s+(\w+)\s*=\s*\(\s*([\w.]+)\s*\)\s*rootView\s*;', body)],
                rpkg=imp['R'].rsplit('.', 1)[0] if 'R' in imp else pkg)


def camel(idname):
    return re.sub(r'_([a-zA-Z0-9])', lambda m: m.group(1).upper(), idname)


def tag(fqn):
    return fqn.split('.')[-1] if fqn.startswith('android.widget.') or fqn in SHORT else fqn


def layouts(bindings, ids_of):
    """{layout: xml} for every layout a binding inflates; bindings of one layout share one file."""
    by_cls = {b['cls']: b for b in bindings}
    groups = defaultdict(list)
    for b in bindings:
        groups[b['layout']].append(b)
    out, notes = {}, []
    for lay, bs in sorted(groups.items()):
        root = bs[0]['root']
        views, rid = {}, None
        for b in bs:
            for f in b['rootfields']:
                rid = next(n for n in ids_of(b['rpkg']) if camel(n) == f)
            for i, t, v in b['views']:
                views.setdefault(i, ('include', by_cls[b['incl'][v]]['layout']) if v in b['incl'] else ('view', t))
        kids = defaultdict(list)   # parent id (None = root) -> child ids
        stem = lambda n: re.sub(r'(Tiet|Til|Et|Mb|Btn|Button|Chip|Rb)$', '', n)
        holders = {'TextInputLayout': ('EditText',), 'MaterialButtonToggleGroup': ('MaterialButton',),
                   'ChipGroup': ('Chip',), 'RadioGroup': ('RadioButton',)}
        for i, (kind, t) in views.items():
            parent = None
            for j, (k2, t2) in views.items():
                for h, inner in holders.items():
                    if k2 == 'view' and kind == 'view' and t2.endswith(h) and any(t.endswith(x) for x in inner) \
                            and (h != 'TextInputLayout' or stem(i) == stem(j)):
                        parent = j
            kids[parent].append(i)
        scroll = root.endswith(('ScrollView', 'NestedScrollView'))
        rtag = 'FrameLayout' if tag(root) == 'View' and views else tag(root)

        def emit(i, ind, ptag):
            kind, t = views[i]
            if kind == 'include':
                return '%s<include\n%s    android:id="@+id/%s"\n%s    layout="@layout/%s" />\n' % (ind, ind, i, ind, t)
            full = t.endswith(('RecyclerView', 'ViewPager', 'ViewPager2'))
            extra = ''
            if t.endswith('RecyclerView'):
                # a list whose code sets no layout manager takes a vertical one (code that sets its own overrides it)
                extra = '\n%s    app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"' % ind
            if t == SEARCH_TOOLBAR:
                # the search toolbar takes its search item from its menu (a required attribute)
                menu = SEARCH_FILTER_MENU if lay in SEARCH_FILTER_LAYOUTS else SEARCH_MENU
                extra = '\n%s    app:menu="@menu/%s"\n%s    app:searchMenuItem="@+id/%s"' % (ind, menu, ind, SEARCH_ITEM)
            if t.endswith('Toolbar') and lay in TOOLBAR_MENUS:
                # the screen reads its toolbar menu's items (toolbar.menu.findItem): the menu that holds them
                extra = '\n%s    app:menu="@menu/%s"' % (ind, TOOLBAR_MENUS[lay])
            if t == CALENDAR:
                # the month calendar inflates its day cells and month header from the layouts that its binders bind
                extra = '\n%s    app:cv_dayViewResource="@layout/%s"\n%s    app:cv_monthHeaderResource="@layout/%s"' % (
                    ind, CALENDAR_LAYOUTS[lay][0], ind, CALENDAR_LAYOUTS[lay][1])
            if t.endswith('Guideline') and ptag.endswith('ConstraintLayout'):
                pct = re.findall(r'\d+', i)
                extra = '\n%s    android:orientation="vertical"\n%s    app:layout_constraintGuide_percent="%s"' % (
                    ind, ind, int(pct[0]) / 100 if pct else 0.5)
            width, height = ('match_parent', 'match_parent') if full else ('wrap_content', 'wrap_content')
            if (lay, i) in PHOTO_STRIPS:
                # the strip's photos side by side (its HorizontalDecoration spaces them), as tall as they are
                extra += '\n%s    android:orientation="horizontal"' % ind
                height = 'wrap_content'
            width, height = PHOTO_SIZES.get((lay, i), (width, height))
            head = '%s<%s\n%s    android:id="@+id/%s"\n%s    android:layout_width="%s"\n%s    android:layout_height="%s"%s' % (
                ind, tag(t), ind, i, ind, width, ind, height, extra)
            if not kids.get(i):
                return head + ' />\n'
            return head + '>\n' + ''.join(emit(k, ind + '    ', tag(t)) for k in kids[i]) + '%s</%s>\n' % (ind, tag(t))

        body = ''.join(emit(i, '        ' if scroll else '    ', 'LinearLayout' if scroll else rtag) for i in kids[None])
        if scroll:
            body = '    <LinearLayout\n        android:layout_width="match_parent"\n        android:layout_height="wrap_content"\n' \
                   '        android:orientation="vertical">\n' + body + '    </LinearLayout>\n'
        attrs = ('\n    android:id="@+id/%s"' % rid if rid else '') + \
                ('\n    android:orientation="vertical"' if rtag.endswith(('LinearLayout', 'RadioGroup')) else '') + \
                ('\n    app:layoutManager="androidx.recyclerview.widget.LinearLayoutManager"' if rtag.endswith('RecyclerView') else '')
        out[lay] = ('<?xml version="1.0" encoding="utf-8"?>\n<!-- The views that %s binds. -->\n'
                    '<%s xmlns:android="http://schemas.android.com/apk/res/android"\n'
                    '    xmlns:app="http://schemas.android.com/apk/res-auto"%s\n'
                    '    android:layout_width="%s"\n    android:layout_height="%s"%s>\n%s</%s>\n') % (
            ' and '.join(b['cls'] if len(bs) > 1 else b['cls'].split('.')[-1] for b in bs), rtag, '',
            'wrap_content' if lay in PHOTO_ITEMS else 'match_parent', 'match_parent' if lay.startswith(('activity', 'fragment')) else 'wrap_content',
            attrs, body, rtag) if (body or attrs) else None
        if out[lay] is None:
            out[lay] = ('<?xml version="1.0" encoding="utf-8"?>\n<!-- %s binds the root alone. -->\n'
                        '<%s xmlns:android="http://schemas.android.com/apk/res/android"\n'
                        '    android:layout_width="match_parent"\n    android:layout_height="wrap_content" />\n') % (
                bs[0]['cls'].split('.')[-1], rtag)
    return out


# ---- the rest ----------------------------------------------------------------------------------------------
# the photo strips of the legacy forms (the add photo item's list: the add button, then the photos): a horizontal list
# whose items are as wide as their card; a photo and the add button's card at the photo dimens that the adapters size
# a photo by (photoItemAdapterDelegate / photoDeleteItemAdapterDelegate widen a landscape one to photo_landscape_width)
PHOTO_STRIPS = {('view_add_photo_item', 'photoRv')}
PHOTO_ITEMS = {'view_photo_item', 'view_photo_item_v1', 'view_photo_delete_item', 'view_photo_delete_item_v1',
               'view_add_photo_button_item', 'view_add_photo_button_item_v1'}
PHOTO_SIZES = {(lay, i): ('@dimen/photo_width%s' % v1, '@dimen/photo_height') for v1 in ('', '_v1')
               for lay, i in (('view_photo_item' + v1, 'photoIv'), ('view_photo_item' + v1, 'placeholderIv'),
                              ('view_add_photo_button_item' + v1, 'placeholderIv'))}
MENU_ITEMS = {  # menu -> the item ids its callers look for (R.id reads next to the R.menu read)
    'create_act_disagreement': ['add_act'], 'equipment_detail_menu': ['action_item'], 'equipment_list_menu': ['filter_item'],
    'logout_menu': ['logout_item'], 'task_info_menu': ['info_item']}
# layouts whose toolbar menu no R class names, by the item their screen reads (WriteOffActivity, PromoCalendarActivity: filter_item)
TOOLBAR_MENUS = {'write_off_activity': 'equipment_list_menu', 'activity_promo_calendar': 'equipment_list_menu',
                 'activity_markdown_indigo_application_list': 'markdown_indigo_list_menu',
                 'activity_markdown_indigo_edit_application': 'markdown_indigo_edit_menu',
                 'create_task_activity': 'create_task_menu', 'activity_layout': 'layout_menu',
                 'activity_acts_disagreement_section': 'create_act_disagreement', 'activity_seal_initial_entry': 'equipment_list_menu'}
# toolbar menus that no R class names, by the items their screen reads (toolbar.menu / its item click listener)
TOOLBAR_MENU_ITEMS = {'markdown_indigo_list_menu': ['filter_item', 'calendar_item'], 'markdown_indigo_edit_menu': ['trash_item'],
                      'create_task_menu': ['add_attachment', 'add_plu'], 'layout_menu': ['filter_item', 'clear_list']}
# the toolbar with a search item (ru.x5.mrm.core.view.SearchToolbarView): no R class names its menu
SEARCH_TOOLBAR, SEARCH_MENU, SEARCH_ITEM = 'ru.x5.mrm.core.view.SearchToolbarView', 'search_toolbar_menu', 'search_toolbar_item'
# the statistics screens read their search toolbar's filter item too (toolbar.menu.findItem(filter_item))
SEARCH_FILTER_MENU = 'search_filter_toolbar_menu'
SEARCH_FILTER_LAYOUTS = {'activity_statistic_check_expiration', 'activity_statistic_check_shelf', 'activity_statistic_detail',
                         'activity_statistic_detail_check_exp', 'activity_statistic_price_tag'}
# the month calendar (CalendarView 1.x, stubs/calendarview): the layouts of its day cell and month header, by layout
CALENDAR = 'com.kizitonwose.calendarview.CalendarView'
CALENDAR_LAYOUTS = {'fragment_schedule_month': ('schedule_day_layout', 'schedule_month_header_layout')}
XML_HEAD = '<?xml version="1.0" encoding="utf-8"?>\n'
ANDROID = 'xmlns:android="http://schemas.android.com/apk/res/android"'
APP = 'xmlns:app="http://schemas.android.com/apk/res-auto"'


def animator(name):
    nums = [int(n) for n in re.findall(r'\d+', name)]
    rot = {'expand_arrow': (0, 180), 'collapse_arrow': (180, 0)}.get(name) or (nums[:2] if len(nums) >= 2 else None)
    if rot:
        return '<objectAnimator %s\n    android:duration="200"\n    android:propertyName="rotation"\n' \
               '    android:valueFrom="%d"\n    android:valueTo="%d" />\n' % (ANDROID, rot[0], rot[1])
    repeat = '-1' if 'loading' in name else '1'
    return '<objectAnimator %s\n    android:duration="600"\n    android:propertyName="alpha"\n    android:valueFrom="0.3"\n' \
           '    android:valueTo="1"\n    android:repeatCount="%s"\n    android:repeatMode="reverse" />\n' % (ANDROID, repeat)


def drawable(name):
    if name.startswith(('bg_', 'shape_', 'picker_background', 'picker_button')):
        corners = '\n    <corners android:radius="16dp" />' if 'round' in name else ''
        size = '\n    <size android:height="1dp" />' if 'divider' in name else ''
        return XML_HEAD + '<!-- Placeholder art: the drawing is not in the tree; one solid shape. -->\n' \
               '<shape %s\n    android:shape="rectangle">\n    <solid android:color="%s" />%s%s\n</shape>\n' % (
                   ANDROID, hsv(name, 0.25, 0.95), corners, size)
    return XML_HEAD + '<!-- Placeholder art: the drawing is not in the tree; one solid disc. -->\n' \
           '<vector %s\n    android:width="24dp"\n    android:height="24dp"\n    android:viewportWidth="24"\n' \
           '    android:viewportHeight="24">\n    <path\n        android:fillColor="%s"\n' \
           '        android:pathData="M12,2a10,10 0,1 1,0 20a10,10 0,1 1,0 -20z" />\n</vector>\n' % (ANDROID, hsv(name))


def font(name):
    if 'bold' in name or 'black' in name:
        return 'DejaVuSans-BoldOblique.ttf' if 'italic' in name else 'DejaVuSans-Bold.ttf'
    if 'italic' in name:
        return 'DejaVuSans-Oblique.ttf'
    return 'DejaVuSans-ExtraLight.ttf' if 'light' in name or 'thin' in name else 'DejaVuSans.ttf'


def beep(path):  # a short tone (a scanner's "scanned" sound)
    with wave.open(path, 'wb') as w:
        w.setnchannels(1), w.setsampwidth(2), w.setframerate(8000)
        w.writeframes(b''.join(struct.pack('<h', 6000 if (i // 4) % 2 else -6000) for i in range(960)))


def write(path, text, keep=False):
    path = os.path.join(RES, path)
    if keep and os.path.exists(path):
        return
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w') as f:
        f.write(text)


def values_file(name, comment, lines):
    write('values/' + name, XML_HEAD + '<!-- %s -->\n<resources>\n%s</resources>\n' % (comment, ''.join(lines)))


def main():
    rs = r_classes()
    res, other, styleables, pkg_ids = defaultdict(dict), defaultdict(set), {}, defaultdict(set)
    for p, pkg, cl in rs:
        for c, names in cl.items():
            if c in TYPE_ID and mine(p):
                res[c].update(names)
            elif c in TYPE_ID:
                other[c].update(names)
            if c == 'id' and mine(p):
                pkg_ids[pkg].update(names)
        if mine(p):
            for arr in (n for n, v in cl.get('styleable', {}).items() if '_' not in n):
                idx = {n[len(arr) + 1:]: v for n, v in cl['styleable'].items() if n.startswith(arr + '_')}
                styleables[arr] = sorted(idx, key=idx.get)
    nargs = defaultdict(int)
    for src in sources():
        if mine(src):
            for rp, typ, name, at in r_refs(src):
                if at and typ in ('string', 'plurals'):
                    nargs[(typ, name)] = max(nargs[(typ, name)], call_args(*at) - (typ == 'plurals'))
    styles = set(res['style'])
    xml_name = {('style', n): style(n, styles)[0] for n in styles}
    # public ids
    values_file('public_legacy.xml', 'Ids that the R classes of the legacy parts (ru/x5/mrm, ru/x5/una but the Una UI kit) give.',
                ['    <public type="%s" name="%s" id="0x%08x" />\n' % (t, xml_name.get((t, n), n), v)
                 for t in sorted(res) for n, v in sorted(res[t].items(), key=lambda x: x[1])])
    values_file('legacy_strings.xml', 'Placeholders made from the names: the tree holds no text.',
                ['    <string name="%s">%s</string>\n' % (n, placeholder(n, nargs[('string', n)])) for n in sorted(res['string'])] +
                ['    <plurals name="%s">\n%s    </plurals>\n' % (n, ''.join(
                    '        <item quantity="%s">%s</item>\n' % (q, placeholder(n, nargs[('plurals', n)])) for q in ('one', 'few', 'many', 'other')))
                 for n in sorted(res['plurals'])] +
                ['    <string-array name="%s">\n%s    </string-array>\n' % (n, ''.join(
                    '        <item>%s %d</item>\n' % (words(n), i) for i in (1, 2))) for n in sorted(res['array'])])
    values_file('legacy_colors.xml', 'Colours chosen from the names.',
                ['    <color name="%s">%s</color>\n' % (n, color(n)) for n in sorted(res['color'])])
    values_file('legacy_dimens.xml', 'Sizes chosen from the names (8dp where the name tells none).',
                ['    <dimen name="%s">%s</dimen>\n' % (n, dimen(n)) for n in sorted(res['dimen'])])
    values_file('legacy_values.xml', 'Ids, flags and numbers of the legacy R classes.',
                ['    <item type="id" name="%s" />\n' % n for n in sorted(res['id'])] +
                ['    <bool name="%s">false</bool>\n' % n for n in sorted(res['bool'])] +
                ['    <integer name="%s">%d</integer>\n' % (n, 300 if 'duration' in n else 10 if 'photo' in n else 500)
                 for n in sorted(res['integer'])])
    st = []
    for n in sorted(res['attr']):
        if n not in LIB_ATTRS:
            st.append('    <attr name="%s" format="%s" />\n' % (n, attr_format(n)))
    for arr, attrs in sorted(styleables.items()):
        st.append('    <declare-styleable name="%s">\n%s    </declare-styleable>\n' % (arr, ''.join('        <attr name="%s" />\n' % a for a in attrs)))
    for n in sorted(styles, key=lambda n: xml_name[('style', n)]):
        x, parent, items = style(n, styles)
        st.append('    <style name="%s" parent="%s"%s\n' % (x, parent, '>' if items else ' />') + ''.join(
            '        <item name="%s">%s</item>\n' % kv for kv in items) + ('    </style>\n' if items else ''))
    values_file('legacy_styles.xml', 'Attributes, styleables and styles that the R classes declare.', st)
    # files
    for n in res['animator']:
        write('animator/%s.xml' % n, XML_HEAD + animator(n))
    for n in list(res['menu']) + list(TOOLBAR_MENU_ITEMS):
        write('menu/%s.xml' % n, XML_HEAD + '<menu %s>\n%s</menu>\n' % (ANDROID, ''.join(
            '    <item\n        android:id="@+id/%s"\n        android:title="%s" />\n' % (i, words(i))
            for i in MENU_ITEMS.get(n, TOOLBAR_MENU_ITEMS.get(n, [])))))
    search = '    <item\n        android:id="@+id/%s"\n        android:icon="@drawable/ic_search"\n' \
             '        android:title="@string/search"\n        app:showAsAction="always" />\n' % SEARCH_ITEM
    write('menu/%s.xml' % SEARCH_MENU, XML_HEAD + '<menu %s>\n%s</menu>\n' % (ANDROID + ' ' + APP, search))
    write('menu/%s.xml' % SEARCH_FILTER_MENU, XML_HEAD + '<menu %s>\n%s    <item\n        android:id="@+id/filter_item"\n'
          '        android:title="%s"\n        app:showAsAction="always" />\n</menu>\n' % (ANDROID + ' ' + APP, search, words('filter_item')))
    for n in res['drawable']:
        write('drawable/%s.xml' % n, drawable(n), keep=n in other['drawable'])
    for n in res['font']:
        dst = os.path.join(RES, 'font', n + '.ttf')
        if n not in other['font'] or not os.path.exists(dst):
            os.makedirs(os.path.dirname(dst), exist_ok=True)
            shutil.copyfile(os.path.join(FONTS, font(n)), dst)
    for n in res['raw']:
        raw = os.path.join(RES, 'raw')
        if n not in other['raw'] or not (os.path.isdir(raw) and any(f.startswith(n + '.') for f in os.listdir(raw))):
            os.makedirs(raw, exist_ok=True)
            beep(os.path.join(raw, n + '.wav'))
    bindings = [parse_binding(p) for p in sources() if mine(p) and '/databinding/' in p and p.endswith('Binding.java')]
    lays = layouts(bindings, lambda pkg: pkg_ids[pkg])
    for n in res['layout']:
        write('layout/%s.xml' % n, lays.get(n) or XML_HEAD + '<!-- No binding reads this layout\'s views. -->\n'
              '<FrameLayout %s\n    android:layout_width="match_parent"\n    android:layout_height="match_parent" />\n' % ANDROID)


def check(rtxt='target/android/symbols/R.txt'):
    """Every field of the legacy R classes against the table that aapt built."""
    built = {}
    for line in open(rtxt):
        m = re.match(r'(int(?:\[\])?) (\w+) (\w+) (.*)$', line.strip())
        if m:
            v = m.group(4)
            built[(m.group(2), m.group(3))] = [int(x, 0) for x in re.findall(r'0x\w+', v)] if m.group(1) == 'int[]' else int(v, 0)
    ok, bad = 0, []
    for p, _, cl in r_classes():
        if mine(p):
            for c, names in cl.items():
                for n, v in names.items():
                    if built.get((c, n)) == v:
                        ok += 1
                    else:
                        bad.append('%s: %s.%s = %s, built %s' % (p, c, n, v, built.get((c, n))))
    print('\n'.join(bad))
    print('%d of %d fields of the legacy R classes match the built resource table' % (ok, ok + len(bad)))
    return not bad


if __name__ == '__main__':
    cmd = sys.argv[1:2]
    if cmd == ['add-missing']:
        add_missing()
    elif cmd == ['check']:
        sys.exit(0 if check() else 1)
    else:
        main()
