// The options text that GameOptions(String) reads: parsing, presets, and the rule queries on it.
#include "engine.h"

#include <cctype>
#include <cstring>

vector<string> split(const string& s, char c) {
    vector<string> out(1);
    for (char ch : s) {
        if (ch == c) out.emplace_back();
        else out.back() += ch;
    }
    return out;
}

string join(const vector<string>& v, const string& sep) {
    string r;
    for (size_t i = 0; i < v.size(); i++) r += (i ? sep : "") + v[i];
    return r;
}

// Like Integer.parseInt: an optional sign, then digits, within the int range.
bool parseInt(const string& s, long long& out) {
    size_t i = (!s.empty() && (s[0] == '-' || s[0] == '+')) ? 1 : 0;
    if (i == s.size() || s.size() - i > 10) return false;
    long long v = 0;
    for (size_t j = i; j < s.size(); j++) {
        if (s[j] < '0' || s[j] > '9') return false;
        v = v * 10 + (s[j] - '0');
    }
    out = s[0] == '-' ? -v : v;
    return out >= INT32_MIN && out <= INT32_MAX;
}

// Per field: "#" a number, "*" free text, "?" a flag (only "t" is true), else the tokens allowed.
static const char* const TOK[F_COUNT] = {
    "#", "am a ann c c1 c2 c3", "#", "?", "nh np", "#", "#", "#", "*", "*", "#", "fe pe", "?", "?",
    "n 2 3 4 5", "1 2 3 4 5 6", "0 10 10nullo", "d e dsts dsfs", "a d a7", "a d a7 a8",
    "250 330 350 430 500 520", "std 8ol250", "mr sr", "?", "i p", "mpasav pav", "das lto dnlys dnsvs",
    "d lod", "y n", "c n y", "p s", "d j s", "d s", "150 210 230 250", "pb bse", "pbte pbth pbtl",
    "a n uo", "d nanf", "6 7 8", "drbp drmbp", "a o p"};
// The format version that brings a field (older texts keep DEF), as the Java parser reads them.
static const int MINV[F_COUNT] = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
                                  3, 0, 4, 4, 5, 5, 5, 6, 6, 6, 7, 7, 7, 8, 9, 10, 10, 10};
static const char* const DEF[F_COUNT] = {"10", "ann", "2", "t", "np", "500", "-500", "10", "", "4", "0",
    "fe", "f", "f", "n", "3", "10", "d", "d", "d", "500", "std", "mr", "f", "p", "pav", "das", "d",
    "n", "n", "p", "s", "d", "250", "bse", "pbth", "a", "d", "6", "drmbp", "a"};

static int tokenIndex(int f, const string& t) {
    vector<string> toks = split(TOK[f], ' ');
    for (size_t i = 0; i < toks.size(); i++)
        if (toks[i] == t) return (int) i;
    return -1;
}

Options::Options() : v(DEF, DEF + F_COUNT) {}

static bool setField(Options& o, int f, const string& t) {
    char k = TOK[f][0];
    long long n;
    if (k == '#') {
        if (!parseInt(t, n)) return false;
        o.v[f] = std::to_string(n);
    } else if (k == '?') {
        o.v[f] = t == "t" ? "t" : "f";
    } else if (k == '*') {
        o.v[f] = t;
    } else {
        if (tokenIndex(f, t) < 0) return false;
        o.v[f] = t;
    }
    return true;
}

bool Options::parse(const string& text) {
    vector<string> p = split(text, ':');
    Options o;
    long long version;
    if (p.size() < 3 || !parseInt(p[0], version) || !setField(o, F_VARIANT, p[1]) || p[2].empty()) return false;
    size_t idx = 2, sub = 1;
    if (isdigit((unsigned char) p[2][0])) {
        for (char ch : p[2])
            if (!isdigit((unsigned char) ch)) return false;
        sub = p[2].size() > 2 ? 99 : std::stoul(p[2]);
        idx = 3;
    }
    size_t pos = idx;
    for (int f = F_RATED; f < F_COUNT; f++) {
        if (f == F_SLOT9 || (f == F_BONUS && sub < 2)) { pos++; continue; }
        if (version < MINV[f]) continue;
        if (pos >= p.size() || !setField(o, f, p[pos++])) return false;
    }
    o.v[0] = "10";
    o.v[2] = "2";
    o.v[F_SLOT9] = "4";
    *this = o;
    return true;
}

string Options::str() const {
    vector<string> out = v;
    for (int f : {F_TARGET, F_LOSE, F_HANDS})
        if (std::stoll(out[f]) < -100000) out[f] = "-100000";
    return join(out, ":");
}

// The seven rule sets. Each starts from the plain defaults above (Australian rules without nullo).
bool presetOptions(const string& code, Options& o) {
    o = Options();
    if (tokenIndex(F_VARIANT, code) < 0) return false;
    o.v[F_VARIANT] = code;
    if (code == "am") {  // American: one round of bidding, nullo at 250 ranked by its points
        o.v[F_ROUNDS] = "sr";
        o.v[F_NULLO] = "a";
        o.v[F_NULLORANK] = "pb";
        o.v[F_SLAM] = "8ol250";
        o.v[F_PLAYOUT] = "pe";
    } else if (code == "a") {  // Australian: misere after a 7 bid, open misere at 500, must bid to win
        o.v[F_NULLO] = "a7";
        o.v[F_NULLORANK] = "pb";
        o.v[F_OPEN] = "a";
        o.v[F_ONRANK] = "pbtl";
        o.v[F_STOP] = "dsts";
        o.v[F_SLAM] = "8ol250";
    } else if (code == "c") {  // Canadian: 45 cards, re-entry on a changed bid, stick the dealer
        o.v[F_KITTY] = "5";
        o.v[F_REENTER] = "c";
        o.v[F_RAISE] = "y";
        o.v[F_STICK] = "s";
        o.v[F_NULLO] = "a";
        o.v[F_OPEN] = "a8";
        o.v[F_STOP] = "e";
        o.v[F_LEAD] = "lod";
        o.v[F_MISDEAL] = "nanf";
    }
    return true;
}

// Options that contradict one another, mended; false when nothing needed mending.
static bool mend(Options& o) {
    Options before = o;
    int k = o.kitty();
    if (k % 2 == 1) o.v[F_EXTRA] = "f";  // one joker only: no highest joker to place
    if (o.is(F_NT, "d") || (o.num(F_MINBID) > 6 && o.is(F_INKLE, "p"))) o.v[F_SIXNT] = "d";
    if (o.is(F_ROUNDS, "sr")) o.v[F_RAISE] = "n", o.v[F_REENTER] = "n";
    if (o.num(F_MINBID) == 8) {  // no 7 bid can come before nullo / open nullo
        if (o.is(F_NULLO, "a7")) o.v[F_NULLO] = "a";
        if (o.is(F_OPEN, "a7")) o.v[F_OPEN] = "a8";
    }
    return o.v != before.v;
}

static const char* B62 = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz";

// Token: "A", one character per choice field, then the numbers and the name, '_'-separated.
static string encode(const Options& o) {
    string t = "A", num;
    for (int f = 1; f < F_COUNT; f++) {
        char k = TOK[f][0];
        if (k == '#' && f != 2) num += o.v[f] + "_";
        else if (k == '?') t += o.v[f] == "t" ? '1' : '0';
        else if (k != '#' && k != '*') t += B62[tokenIndex(f, o.v[f])];
    }
    static const char* HEX = "0123456789ABCDEF";
    for (unsigned char ch : o.v[F_NAME]) {
        if (isalnum(ch) || ch == '.' || ch == '-' || ch == '_') num += (char) ch;
        else num += string("~") + HEX[ch >> 4] + HEX[ch & 15];
    }
    return t + num;
}

static string decode(const string& t) {
    Options o;
    size_t i = 1;
    if (t.empty() || t[0] != 'A') return "";
    for (int f = 1; f < F_COUNT; f++) {
        char k = TOK[f][0];
        if (k == '#' || k == '*') continue;
        if (i >= t.size()) return "";
        const char* d = strchr(B62, t[i++]);
        vector<string> toks = split(k == '?' ? "f t" : TOK[f], ' ');
        if (!d || *d == 0 || d - B62 >= (long) toks.size()) return "";
        o.v[f] = toks[d - B62];
    }
    vector<string> rest = split(t.substr(i), '_');
    if (rest.size() < 5) return "";
    int n = 0;
    for (int f : {F_TARGET, F_LOSE, F_HANDS, F_TIME})
        if (!setField(o, f, rest[n++])) return "";
    string name, enc = join(vector<string>(rest.begin() + 4, rest.end()), "_");
    for (size_t j = 0; j < enc.size(); j++) {
        if (enc[j] != '~') { name += enc[j]; continue; }
        if (j + 2 >= enc.size() || !isxdigit((unsigned char) enc[j + 1]) || !isxdigit((unsigned char) enc[j + 2])) return "";
        int ch = std::stoi(enc.substr(j + 1, 2), nullptr, 16);
        if (ch < 0x20 || ch > 0x7e) return "";  // the names the app writes are plain ASCII
        name += (char) ch;
        j += 2;
    }
    if (name.find(':') != string::npos) return "";
    o.v[F_NAME] = name;
    return o.str();
}

string optionsQuery(const string& cmd, const string& arg) {
    Options a, b;
    if (cmd == "opt") return presetOptions(arg, a) ? a.str() : "";
    if (cmd == "gre") {
        size_t d = arg.find('$');
        if (d == string::npos || !a.parse(arg.substr(0, d)) || !b.parse(arg.substr(d + 1))) return "f";
        for (int f = F_KITTY; f < F_COUNT; f++)
            if (a.v[f] != b.v[f]) return "f";
        return "t";
    }
    if (cmd == "val") return a.parse(arg) && mend(a) ? a.str() : arg;
    if (cmd == "encsfu") return a.parse(arg) ? encode(a) : "";
    if (cmd == "decsfu") return decode(arg);
    return "";
}
