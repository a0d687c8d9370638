#!/usr/bin/env python3
"""Stand-in for the app's REST API, which can't be had here: serves the mobile/v23 endpoints the
app's Retrofit services (app/api) call, computing every answer from a small made-up data set
(data.json) plus in-memory state (users, tokens, favourites, alerts, enquiries, messages).

  python3 server.py [--port 0] [--port-file FILE] [--today YYYY-MM-DD] [--data FILE] [--token-ttl S]

Binds 127.0.0.1; --port 0 picks a free port, written to --port-file. One log line a request goes
to stderr. Python 3 standard library only.
"""
import argparse, base64, datetime as dt, json, math, os, re, secrets, sys, threading, time
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlsplit, parse_qs, unquote

D, TODAY, TTL = {}, dt.date.today(), 3600
TOKENS, REFRESH, USERS, STATE, RESETS, DEVICES, MSGS = {}, {}, {}, {}, {}, {}, []
LOCK = threading.Lock()
NEXT = {"id": 1000}
PV, CT, SB, AL, AG, LS, DV, PT = {}, {}, {}, {}, {}, {}, {}, {}
GA = {"googleAnalytics": {"events": []}}
EMAIL = re.compile(r"^[^@\s]+@[^@\s]+\.[^@\s]+$")

class Err(Exception):
    def __init__(self, code, msg):
        super().__init__(msg)
        self.code, self.msg = code, msg

class Plain(Err):
    """A refusal whose body is its message as plain text: the sign-in form shows a 403's body as it comes."""

def nid():
    with LOCK:
        NEXT["id"] += 1
        return NEXT["id"]

def now():
    return dt.datetime.combine(TODAY, dt.datetime.now().time().replace(microsecond=0), dt.timezone.utc)

def iso(d):
    return d.isoformat()

def loc(o):
    return {"latitude": o["lat"], "longitude": o["lng"]}

def load(path):
    global D
    D = json.load(open(path))
    for tbl, key in ((PV, "provinces"), (CT, "cities"), (SB, "suburbs"), (AL, "aliases"), (AG, "agencies"),
                     (DV, "developments"), (PT, "propertyTypes")):
        tbl.clear()
        tbl.update({o["id"]: o for o in D[key]})
    LS.clear()
    for i, l in enumerate(D["listings"]):
        s = SB[l["s"]]
        c = CT[s["cityId"]]
        # spread the listings of a suburb a little around its centre
        l.update(i=i, c=c["id"], pv=c["provinceId"], lat=round(s["lat"] + ((i * 7) % 5 - 2) * 0.002, 6),
                 lng=round(s["lng"] + ((i * 3) % 5 - 2) * 0.002, 6))
        LS[l["n"]] = l
    USERS.clear()
    for u in D["users"]: USERS[u["username"].lower()] = dict(u, status="Active")
    for u in D["users"]:  # alerts the user saved before this run, held as users/user-alerts holds them
        for a in u.get("alerts", []):
            state("user-%d" % u["id"])["alerts"].append(dict({"notificationsEnabled": True, "emailsEnabled": True, "isSentDaily": False},
                                                             **a, id=nid(), creationDate=iso(now()), lastModifiedDate=iso(now())))

def money(v):
    return "R " + format(int(v), ",").replace(",", " ")

def search_area(kind, o):
    """SearchArea / SearchAreaWithCount for a province, city, suburb or alias, with its live count."""
    if kind == "Suburb": parent, cnt = CT[o["cityId"]], sum(1 for l in live() if l["s"] == o["id"])
    elif kind == "City": parent, cnt = PV[o["provinceId"]], sum(1 for l in live() if l["c"] == o["id"])
    elif kind == "Alias": parent, cnt = PV[o["provinceId"]], sum(1 for l in live() if l["s"] in o["suburbIds"])
    else: parent, cnt = D["country"], sum(1 for l in live() if l["pv"] == o["id"])
    return {"id": o["id"], "name": o["name"], "areaType": kind, "parentId": parent["id"], "parentName": parent["name"],
            "location": loc(o if "lat" in o else CT[o["cityId"]]), "propertyCount": cnt, "count": cnt,
            "isExtension": False}

def areas_of(kind):
    return {"Province": PV, "City": CT, "Suburb": SB, "Alias": AL}.get(kind, {})

def full_province(p):
    c = D["country"]
    return {"id": p["id"], "areaProfileId": p["id"], "name": p["name"], "location": loc(p),
            "country": {"id": c["id"], "name": c["name"], "currencyCode": c["currencyCode"],
                        "currencySymbol": c["currencySymbol"], "location": loc(c)}}

def full_city(c):
    return {"id": c["id"], "priority": 0, "provinceId": c["provinceId"], "name": c["name"], "location": loc(c),
            "areaProfileId": c["id"], "province": full_province(PV[c["provinceId"]])}

def full_suburb(s, count=None):
    c = CT[s["cityId"]]
    r = {"id": s["id"], "cityId": c["id"], "cityName": c["name"], "name": s["name"], "location": loc(s), "priority": 0,
         "isExtension": False, "lastActivityDate": iso(now()), "areaProfileId": s["id"]}
    if count is None: r["city"] = full_city(c)
    else: r["count"] = count
    return r

def live():
    return [l for l in D["listings"] if not l.get("off")]

def ints(c, *keys):
    out = set()
    for k in keys:
        for v in (c or {}).get(k) or []: out.add(int(v))
    return out

def polygon_points(p):
    """The point list of a GeographicPolygon, whatever its list field is called."""
    if not isinstance(p, dict): return None
    for v in p.values():
        if isinstance(v, list) and v:
            if isinstance(v[0], list): v = v[0]
            if isinstance(v[0], dict) and "latitude" in v[0]: return [(q["latitude"], q["longitude"]) for q in v]
    return None

def inside(pts, lat, lng):
    if len(pts) < 3:  # two corners: a box
        las, lns = [p[0] for p in pts], [p[1] for p in pts]
        return min(las) <= lat <= max(las) and min(lns) <= lng <= max(lns)
    res, j = False, len(pts) - 1
    for i in range(len(pts)):
        (yi, xi), (yj, xj) = pts[i], pts[j]
        if (yi > lat) != (yj > lat) and lng < (xj - xi) * (lat - yi) / (yj - yi) + xi: res = not res
        j = i
    return res

def in_region(c, sid):
    """True when the criteria name no area, or one of their areas holds suburb sid."""
    sub, cit, prv, cty = ints(c, "suburbIds"), ints(c, "cityIds"), ints(c, "provinceIds"), ints(c, "countryIds")
    for a in ints(c, "aliasIds", "regionIds"): sub |= set(AL.get(a, {}).get("suburbIds", []))
    ci = SB[sid]["cityId"]
    return not (sub or cit or prv or cty) or sid in sub or ci in cit or CT[ci]["provinceId"] in prv or D["country"]["id"] in cty

def match(l, c, polys=()):
    c, cats = c or {}, {"ApartmentOrFlat" if x == "Apartment" else x for x in (c or {}).get("propertyCategories") or []}
    low = (("priceFrom", "p"), ("sizeFrom", "sz"), ("floorSizeFrom", "sz"), ("erfSizeFrom", "sz"), ("bedrooms", "b"), ("bathrooms", "ba"), ("parkingSpaces", "g"))
    return not ((c.get("listingType") and l["t"] != c["listingType"])
                or (l.get("dev") and not c.get("includeDevelopments") and not c.get("developerIds"))
                or not in_region(c, l["s"])
                or any(c.get(k) and l[f] < float(c[k]) for k, f in low)
                or any(c.get(k) and l[f] > float(c[k]) for k, f in (("priceTo", "p"), ("sizeTo", "sz"), ("floorSizeTo", "sz"), ("erfSizeTo", "sz")))
                or (cats and PT[l["pt"]]["category"] not in cats)
                or (ints(c, "propertyTypeIds") and l["pt"] not in ints(c, "propertyTypeIds"))
                or (ints(c, "agencyIds") and l["a"] not in ints(c, "agencyIds"))
                or (ints(c, "developerIds") and DV.get(l.get("dev"), {}).get("developerId") not in ints(c, "developerIds"))
                or any(c.get(k) and not l.get(f) for k, f in (("onShow", "show"), ("onAuction", "auc"), ("repossessed", "rep")))
                or not all(inside(p, l["lat"], l["lng"]) for p in polys if p))


ORDER = {"PriceAscending": lambda l: l["p"], "PriceDescending": lambda l: -l["p"], "BedsAscending": lambda l: l["b"],
         "BedsDescending": lambda l: -l["b"], "SizeAscending": lambda l: l["sz"], "AgeAscending": lambda l: -l["i"],
         "PropertyType": lambda l: l["pt"]}

def find(c, polys=()):
    res = [l for l in live() if match(l, c, polys)]
    return sorted(res, key=ORDER.get((c or {}).get("order"), lambda l: l["i"]))

def grouped(res):
    """One entry a group: the first listing of a group stands for the others."""
    seen, out = set(), []
    for l in res:
        if l.get("grp"):
            if l["grp"] in seen: continue
            seen.add(l["grp"])
        out.append(l)
    return out

def group_details(l):
    if not l.get("grp"): return None
    mem = [m for m in live() if m.get("grp") == l["grp"]]
    return {"groupId": l["grp"], "listingNumbers": [m["n"] for m in mem], "agencyCount": len({m["a"] for m in mem})}

def summary(l):
    s, c, pv = SB[l["s"]], CT[l["c"]], PV[l["pv"]]
    img = "https://images.example/listings/%s/" % l["n"]
    return {"listingNumber": l["n"], "suburbId": s["id"], "cityId": c["id"], "provinceId": pv["id"], "status": "Active",
            "listingType": l["t"], "onShow": bool(l.get("show")), "repossessed": bool(l.get("rep")),
            "auction": bool(l.get("auc")), "price": l["p"], "propertyTypeId": l["pt"],
            "hasGroupedDuplicates": bool(l.get("grp")), "duplicateGroupDetails": group_details(l),
            "isPrivateListing": False, "isOffPortal": bool(l.get("off")), "suburbName": s["name"],
            "cityName": c["name"], "provinceName": pv["name"], "streetAddress": l["addr"],
            "suburbResultsUrl": "/for-sale/%s/%d" % (s["name"].lower().replace(" ", "-"), s["id"]),
            "displayPrice": money(l["p"]), "rentalTermDescription": "per month" if l["t"] == "Rental" else None,
            "bedrooms": l["b"], "bathrooms": l["ba"], "garages": l["g"], "parkingSpaces": l["g"],
            "size": {"unit": "m²", "value": l["sz"]}, "sizeType": "Erf" if l["pt"] in (8, 10) else "Floor",
            "thumbnailUrl": img + "thumb.jpg", "midSizeImageUrl": img + "mid.jpg", "tileType": "Normal",
            "geographicLocation": loc(l), "agencyName": AG[l["a"]]["name"], "agencyBrandingLogoType": "Default"}

def next_sunday():
    d = TODAY + dt.timedelta(days=(6 - TODAY.weekday()) or 7)
    t = dt.datetime(d.year, d.month, d.day, 14, tzinfo=dt.timezone.utc)
    return iso(t), iso(t + dt.timedelta(hours=3))

def agency_numbers(a):
    return [{"numberType": "Office", "displayNumber": a["phone"], "internationalNumber": "+27" + a["phone"][1:].replace(" ", "")}]

def detail(l):
    r, a = summary(l), AG[l["a"]]
    img = "https://images.example/listings/%s/" % l["n"]
    pt = PT[l["pt"]]["name"]
    r.update(agencyId=a["id"], agencyImageUrl="https://images.example/agencies/%d.png" % a["id"],
             descriptionHeader="%s in %s" % (pt, r["suburbName"]), sourceReference=l["ref"],
             description="%d bedroom %s, %d m², %s." % (l["b"], pt.lower(), l["sz"], l["addr"]),
             photos=[{"imageIdentifier": {"isNotFound": False}, "imageUrl": img + "%d.jpg" % k,
                      "midSizeImageUrl": img + "%d-mid.jpg" % k, "originalUrl": img + "%d-full.jpg" % k,
                      "caption": "Photo %d" % k} for k in (1, 2, 3)],
             floorPlans=[], soldPrices=[], showDays=[],
             pointsOfInterest=[{"id": i + 1, "name": c, "pointsOfInterestItems": [{"name": n, "distance": d} for n, d in its]}
                               for i, (c, its) in enumerate(l.get("poi", []))],
             keyFeaturesLeft=[{"icon": "/icons/%s.png" % k.lower(), "label": k, "quantity": str(v), "iconOnly": False}
                              for k, v in (("Bedrooms", l["b"]), ("Bathrooms", l["ba"])) if v],
             keyFeaturesRight=[{"icon": "/icons/garages.png", "label": "Garages", "quantity": str(l["g"]), "iconOnly": False}] if l["g"] else [],
             listingMedia={"youTubeVideoTourId": l.get("video"), "matterportSpaceId": l.get("tour")},
             contacts=[{"isPrivateContact": False, "id": a["id"] * 10, "name": "Agent at " + a["name"],
                        "contactType": "Agent", "contactNumbers": agency_numbers(a),
                        "agentWhatsappContact": a.get("whatsapp") and {"whatsappContactLink": "https://wa.me/" + a["whatsapp"]}}],
             details=[{"name": "Property details", "categoryItems": [
                 {"name": "Listing number", "propertyValues": [l["n"]]}, {"name": "Type", "propertyValues": [pt]},
                 {"name": "Bedrooms", "propertyValues": [str(l["b"])]}, {"name": "Bathrooms", "propertyValues": [str(l["ba"])]}]}],
             listingUrl="https://www.listings.example/%s/%s" % ("for-sale" if l["t"] == "Sale" else "to-rent", l["n"]))
    if l.get("show"):
        st, en = next_sunday()
        r.update(nextShowDate=st, nextShowEndDate=en, showDays=[{"startDate": st, "endDate": en}])
    return r

def by_ref(ref, field, off=False):
    ref = ref.strip()
    # The app reads a listing number as a number (the web reference "P24-1001" is listing 1001); the data's carry a "P".
    ref = "P" + ref if ref.isdigit() else ref
    for l in D["listings"]:
        if (field in (None, "ListingNumber", "Any") and l["n"].lower() == ref.lower()) or \
                (field in ("SourceReference", "Any") and l["ref"].lower() == ref.lower()):
            if off or not l.get("off"): return l
    raise Err(404, "Listing %s not found" % ref)

def page(items, start, size):
    start = max(0, start or 0)
    return items[start:start + size] if size else items[start:]

def results(c, polys, q):
    res, start = grouped(find(c, polys)), q.int("startIndex", 0)
    devs = find_devs(c, c.get("listingType"), polys) if c.get("includeDevelopments") else []
    return {"totalListings": len(res), "totalMappedListings": len(res), "start": start,
            "listings": [summary(l) for l in page(res, start, q.int("pageSize", 20))],
            "premiumListingNumbers": [], "featuredListingNumbers": [], "totalDevelopments": len(devs),
            "listingSearchAbsoluteUrl": "https://www.listings.example/search", "sponsored": False, **GA}

def polys_of(b):
    return [polygon_points(b.get("searchPolygon")), polygon_points(b.get("polygonSubset"))]

def pins(res, max_items):
    out = []
    for l in grouped(res):
        out.append({"mapPinType": "Listing", "location": loc(l), "inAreas": True, "listingNumber": l["n"],
                    "duplicateGroupDetails": group_details(l)})
    if max_items and len(out) > max_items:  # too many: one cluster a suburb
        by = {}
        for p, l in zip(out, grouped(res)): by.setdefault(l["s"], []).append(p)
        out = [{"mapPinType": "Cluster", "inAreas": True, "clusterItems": v, "location": loc(SB[k])} for k, v in by.items()]
    return out

def suburb_counts(res):
    cnt = {}
    for l in res: cnt[l["s"]] = cnt.get(l["s"], 0) + 1
    return [dict(search_area("Suburb", SB[k]), count=v, propertyCount=v) for k, v in cnt.items()]

def units(d, lt=None):
    return [l for l in D["listings"] if l.get("dev") == d["id"] and (not lt or l["t"] == lt)]

def price_range(us, lt):
    ps = [l["p"] for l in us if l["t"] == lt]
    return (min(ps), max(ps)) if ps else (None, None)

def dev_summary(d, lt=None):
    us, s = units(d, lt), SB[d["s"]]
    sf, st = price_range(us, "Sale")
    rf, rt = price_range(us, "Rental")
    cats = {}
    for l in us:
        k = {4: "House", 5: "Apartment", 6: "TownHouse", 8: "Plot"}.get(l["pt"], "Commercial")
        cats[k] = cats.get(k, 0) + 1
    return {"developmentId": d["id"], "hasThumbnail": True, "developmentType": d["type"], "developmentName": d["name"],
            "salePriceFrom": sf, "salePriceTo": st, "salePriceFromDescription": sf and money(sf),
            "salePriceToDescription": st and money(st), "rentalPriceFrom": rf, "rentalPriceTo": rt,
            "rentalPriceFromDescription": rf and money(rf), "rentalPriceToDescription": rt and money(rt),
            "thumbnailUrl": "https://images.example/developments/%d.jpg" % d["id"], "suburbName": s["name"],
            "developmentPropertyOptions": [{"propertyType": k, "numberOfUnits": v} for k, v in cats.items()],
            "geographicLocation": loc(s), "subTypes": [], "noTransferCost": True, "totalListings": len(us),
            "developmentUnits": [{"listingNumber": l["n"], "listingType": l["t"], "price": l["p"], "bedrooms": l["b"],
                                  "bathrooms": l["ba"], "garages": l["g"], "parkingSpaces": l["g"], "isPOA": False,
                                  "size": {"unit": "m²", "value": l["sz"]}, "sizeType": "Floor"} for l in us],
            "developmentLogoUrl": None, "developerBrandingLogoUrl": None}

def find_devs(c, lt=None, polys=()):
    c = c or {}
    lo, hi = c.get("salePriceFrom") or c.get("rentalPriceFrom"), c.get("salePriceTo") or c.get("rentalPriceTo")
    return [d for d in D["developments"] for us in [units(d, lt)] for s in [SB[d["s"]]]
            if in_region(c, d["s"]) and not (lt and not us)
            and not (ints(c, "developerIds") and d["developerId"] not in ints(c, "developerIds"))
            and not (ints(c, "developmentIds") and d["id"] not in ints(c, "developmentIds"))
            and not (c.get("developmentTypes") and d["type"] not in c["developmentTypes"])
            and not ((lo or hi) and not any((not lo or l["p"] >= lo) and (not hi or l["p"] <= hi) for l in us))
            and not (ints(c, "propertyTypeIds") and not any(l["pt"] in ints(c, "propertyTypeIds") for l in us))
            and all(inside(p, s["lat"], s["lng"]) for p in polys if p)]

def dev_results(q, c, polys=()):
    lt = q.get("listingTypeFilter")
    res, start = find_devs(c, lt, polys), q.int("developmentStart", 0)
    return {"developments": [dev_summary(d, lt) for d in page(res, start, q.int("developmentCount", 20))],
            "start": start, "totalDevelopments": len(res), **GA}

def dev_model(d, lt=None):
    s, m, a = SB[d["s"]], dev_summary(d, lt), AG[d["a"]]
    c = CT[s["cityId"]]
    return {"id": d["id"], "listingNumber": d["n"], "developmentName": d["name"], "developmentHeading": d["name"],
            "developmentDescription": d["desc"], "developerName": d["developer"], "developerLogoUrl": None,
            "city": c["name"], "cityId": c["id"], "suburb": s["name"], "suburbId": s["id"], "location": loc(s),
            "developmentStreetAddress": s["name"] + ", " + c["name"], "developmentPropertyType": "Residential",
            "developmentListDate": iso(now() - dt.timedelta(days=90)), "noTransferCost": True,
            "propertyOptions": {o["propertyType"]: o["numberOfUnits"] for o in m["developmentPropertyOptions"]}, "developmentUnits": m["developmentUnits"],
            **{"development" + k[0].upper() + k[1:]: v for k, v in m.items() if "PriceFrom" in k or "PriceTo" in k},
            "contacts": [{"id": a["id"] * 10, "name": "Sales at " + a["name"], "contactNumber": agency_numbers(a), "emailAddress": d.get("email")}],
            "images": [{"name": "https://images.example/developments/%d/%d.jpg" % (d["id"], k), "category": "Exterior",
                        "description": d["name"]} for k in (1, 2)], "facilities": [], "plans": [],
            "allowWhatsAppMessage": bool(d.get("whatsapp")), "salesUrl": "https://www.listings.example/developments/" + d["n"],
            "developmentWhatsAppContact": d.get("whatsapp") and {"whatsappContactLink": "https://wa.me/" + d["whatsapp"] + "?text=Hello"}}

def dev_by(key):
    for d in D["developments"]:
        if str(d["id"]) == str(key) or d["n"].lower() == str(key).lower(): return d
    raise Err(404, "Development %s not found" % key)

def b64(o):
    return base64.urlsafe_b64encode(json.dumps(o).encode()).decode().rstrip("=")

def issue(sub, uid):
    """A JWT-shaped access token (the app reads uuid/uid from its body) and a refresh token."""
    exp = time.time() + TTL
    acc = "%s.%s.%s" % (b64({"alg": "HS256", "typ": "JWT"}), b64({"uuid": sub, "uid": uid and str(uid), "exp": int(exp)}),
                        secrets.token_urlsafe(24))
    ref = secrets.token_urlsafe(32)
    with LOCK: TOKENS[acc], REFRESH[ref] = (sub, uid, exp), (sub, uid)
    return acc, ref

def login_response(u, sub):
    acc, ref = issue(sub, u and u["id"])
    u = u or {}
    return {"id": u.get("id"), "firstName": u.get("firstName"), "lastName": u.get("lastName"),
            "friendlyName": u.get("firstName"), "mobileNumber": u.get("mobileNumber"), "username": u.get("username"),
            "accessToken": acc, "refreshToken": ref, "userStatus": u.get("status", "Active"), **GA}

def state(sub):
    with LOCK: return STATE.setdefault(sub, {"fav": [], "alerts": [], "enq": [], "read": set(), "delivered": set()})

def user_of(req):
    for u in USERS.values():
        if req.uid and u["id"] == req.uid: return u
    raise Err(403, "Sign-in with an account required")  # 403, not 401: a refreshed device token can't help

def notifications(sub):
    """A notification for each listing that matches each of the caller's alerts with notifications on."""
    st, out = state(sub), []
    for a in st["alerts"]:
        if a.get("notificationsEnabled") is False: continue
        crit = {"listingType": a.get("searchType"), "priceFrom": a.get("priceLowerBound"), "priceTo": a.get("priceUpperBound"),
                "bedrooms": a.get("bedrooms"), "bathrooms": a.get("bathrooms"), "propertyTypeIds": a.get("propertyTypeIds"),
                "suburbIds": a.get("suburbIds"), "cityIds": a.get("cityIds"), "provinceIds": a.get("provinceIds"),
                "aliasIds": a.get("aliasIds")}
        for l in find(crit):
            i = a["id"] * 10000 + l["i"]
            out.append({"id": i, "alertId": a["id"], "type": "Listing", "read": i in st["read"],
                        "delivered": i in st["delivered"], "url": "https://www.listings.example/listing/" + l["n"],
                        "imageUrl": summary(l)["thumbnailUrl"], "bedrooms": l["b"], "bathrooms": l["ba"],
                        "price": money(l["p"]), "area": SB[l["s"]]["name"], "offPortal": False, "typeClass": "listing",
                        "notifyText": "New %s in %s" % (PT[l["pt"]]["name"].lower(), SB[l["s"]]["name"]),
                        "createdDate": a.get("creationDate") or iso(now()), "notificationReason": "NewListing",
                        "listingNumber": l["n"]})
    return out

def vtuple(v):
    t = [int(x) for x in re.findall(r"\d+", v or "")]
    while t and t[-1] == 0:
        t.pop()
    return tuple(t)

def app_expired(req):
    """Version and OS come from the User-Agent the app sends: "Property24/<a.b.c.d> (<pkg>; Android <rel>) ..."."""
    ua = req.h.get("User-Agent") or ""
    m = re.search(r"/(\d[\d.]*)", ua)
    os_ = re.search(r"Android ([\d.]+)", ua)
    r = {"expire": False, "isExpired": False, "osSupported": True, "daysToExpire": 0, "message": None, "expiryDate": None}
    if os_ and vtuple(os_.group(1)) < vtuple(D.get("minOsVersion", "0")):
        r.update(osSupported=False, message="Android %s is no longer supported." % os_.group(1))
    for e in D["appVersions"]:
        if m and vtuple(e["version"]) == vtuple(m.group(1)):
            day = dt.date.fromisoformat(e["expiryDate"])
            left = (day - TODAY).days
            msg = "This version expired on %s." % day if left < 0 else "This version expires in %d days." % left
            r.update(expire=True, isExpired=left < 0, daysToExpire=max(left, 0), message=msg + " Please upgrade.",
                     expiryDate=iso(dt.datetime(day.year, day.month, day.day, tzinfo=dt.timezone.utc)))
    return r

def h_contact(req):
    b, m, err = req.b, req.m, None
    l = by_ref(m[1], "ListingNumber") if m[0] == "listings" else dev_by(m[1])
    if not (b.get("name") or "").strip() or not (b.get("content") or "").strip():
        err = ("ValidationFailure", "Name and message are required")
    elif not EMAIL.match(b.get("emailAddress") or ""): err = ("EmailInvalid", "Email address is not valid")
    elif b.get("cellNumber") and not re.fullmatch(r"\+?\d{9,12}", re.sub(r"[\s-]", "", b["cellNumber"])):
        err = ("MobileInvalid", "Mobile number is not valid")
    if err: return {"result": err[0], "errorMessage": err[1], **GA}
    MSGS.append({"kind": "contact", "to": m[1], **b})
    print("recorded " + json.dumps(MSGS[-1]), file=sys.stderr, flush=True)
    if req.sub and m[0] == "listings":
        state(req.sub)["enq"].append({"id": nid(), "date": iso(now()), "listingNumber": l["n"], "groupId": l.get("grp"), "comments": b["content"]})
    return {"result": "Ok", "errorMessage": None, **GA}

def h_report(req):
    b, m = req.b, req.m
    if m[0] == "listings":
        by_ref(m[1], "ListingNumber")
        need = ("name", "emailAddress", "comment")
    else:
        dev_by(m[1])
        need = ("name", "comments")
    if any(not (b.get(k) or "").strip() for k in need) or (b.get("emailAddress") and not EMAIL.match(b["emailAddress"])):
        return {"isSuccess": False, "text": "Please complete all fields with a valid email address.", **GA}
    MSGS.append({"kind": "report", "to": m[1], **b})
    print("recorded " + json.dumps(MSGS[-1]), file=sys.stderr, flush=True)
    return {"isSuccess": True, "text": "Thank you, your report has been sent.", **GA}

def h_contact_us(req):
    b = req.b
    if not (b.get("name") or "").strip() or not (b.get("message") or "").strip() or not b.get("department"):
        raise Err(400, "Name, department and message are required")
    if not EMAIL.match(b.get("email") or ""): return {"crmTicketNumber": None, "userResultType": "EmailInvalid"}
    MSGS.append({"kind": "contact-us", **b})
    return {"crmTicketNumber": "CRM-%06d" % nid(), "userResultType": "Ok"}

CALCULATORS = {"bond": "ValleTia", "bond-and-transfer-costs": "ObdaTiaCalculator",
               "affordability": "AffordabilityCalculator", "additional-payment": "AdditionalPaymentCalculator"}

def h_route(req):
    """URL -> listing, development, search results or a screen, parsed from the link's path."""
    url = next((v for v in req.b.values() if isinstance(v, str)), "") if isinstance(req.b, dict) else ""
    u = urlsplit(url)
    parts = [unquote(p) for p in u.path.lower().split("/") if p]
    r = {"routeDescriptor": "NotSupported", "listingCategory": "Listing", **GA}
    qs = parse_qs(u.query)
    if not parts: r["routeDescriptor"] = "Home"
    elif parts[0] in ("reset-password", "activate") and qs.get("token"):
        r.update(routeDescriptor="ResetPasswordWithToken" if parts[0] == "reset-password" else "ActivateAccount", token=qs["token"][0])
    elif parts[0] in ("login", "signup", "alerts", "forgot-password"):
        r["routeDescriptor"] = {"login": "Login", "signup": "SignUp", "alerts": "ManageAlerts",
                                "forgot-password": "StartResettingPassword"}[parts[0]]
    elif parts[0] == "calculators" and len(parts) > 1 and parts[1] in CALCULATORS:
        r["routeDescriptor"] = CALCULATORS[parts[1]]
    elif parts[0] == "developments" and len(parts) > 1:
        d = dev_by(parts[-1])  # the app opens the development whose id the listing number holds
        r.update(routeDescriptor="RedirectToDevelopment", listingCategory="NewDevelopment",
                 listing={"listingNumber": str(d["id"])})
    elif parts[0] == "developers" and len(parts) > 1:
        d = next((d for d in D["developments"] if str(d["developerId"]) == parts[-1]), None)
        if not d: raise Err(404, "Developer not found")
        r.update(routeDescriptor="DeveloperListings", developerName=d["developer"],
                 results={"criteria": {"listingType": "Sale", "includeDevelopments": True,
                                       "developerIds": [d["developerId"]]}, "page": 1})
    elif re.fullmatch(r"p\d+", parts[-1]):  # a listing number, known or not: the listing route
        r.update(routeDescriptor="Listing", listing={"listingNumber": parts[-1].upper(),
                                                     "utm": {"campaign": (qs.get("utm_campaign") or [""])[0],
                                                             "medium": (qs.get("utm_medium") or [""])[0],
                                                             "source": (qs.get("utm_source") or [""])[0]}})
    elif parts[0] in ("for-sale", "to-rent", "agency"):
        crit = {"listingType": "Sale" if parts[0] != "to-rent" else "Rental"}
        if parts[0] == "agency":
            ag = next((a for a in D["agencies"] if str(a["id"]) == parts[-1]), None)
            if not ag: raise Err(404, "Agency not found")
            crit["agencyIds"] = [ag["id"]]
            r.update(routeDescriptor="AgencyListings", agencyName=ag["name"])
        else:
            for kind in ("Suburb", "City", "Province"):  # the most specific area the path names
                ids = [o["id"] for o in areas_of(kind).values() if o["name"].lower().replace(" ", "-") in parts[1:]]
                if ids:
                    crit[kind.lower() + "Ids"] = ids
                    break
            r["routeDescriptor"] = "ListingResults"
        r["results"] = {"criteria": crit, "page": int((qs.get("page") or ["1"])[0])}
    return r

def h_suggest(req):
    """Autocomplete: areas (and developments/developers) whose name contains the text."""
    text = (req.q.get("searchText") or (unquote(req.m[0]) if req.m else "")).strip().lower()
    out = []
    for kind in ("Suburb", "City", "Alias", "Province"):
        for o in areas_of(kind).values():
            if text and text in o["name"].lower(): out.append(search_area(kind, o))
    if req.q.get("withListings") == "true": out = [a for a in out if a["propertyCount"]]
    return out

def h_dev_suggest(req):
    text, out = unquote(req.m[0]).strip().lower(), []
    for a in h_suggest(req):
        out.append({"id": a["id"], "isExtension": False, "suggestionType": a["areaType"], "name": a["name"],
                    "parentId": a["parentId"], "parentName": a["parentName"], "shortName": a["name"]})
    for d in D["developments"]:
        s = SB[d["s"]]
        if text in d["name"].lower():
            out.append({"id": d["id"], "isExtension": False, "suggestionType": "Development", "name": d["name"],
                        "parentId": s["id"], "parentName": s["name"], "shortName": d["name"]})
        if text in d["developer"].lower():
            out.append({"id": d["developerId"], "isExtension": False, "suggestionType": "Developer", "name": d["developer"],
                        "parentId": None, "parentName": None, "shortName": d["developer"]})
    return {"areaSuggestions": out, **GA}

def h_area_children(req):
    """Areas one level below an area (country -> provinces, province -> cities, city -> suburbs), with counts for the criteria."""
    aid, kind, res = int(req.m[0]), req.q.get("type") or "City", find(req.b)
    if kind == "Country": kids = [("Province", p) for p in PV.values()]
    elif kind == "Province": kids = [("City", c) for c in CT.values() if c["provinceId"] == aid]
    elif kind == "Alias": kids = [("Suburb", SB[s]) for s in AL.get(aid, {}).get("suburbIds", [])]
    else: kids = [("Suburb", s) for s in SB.values() if s["cityId"] == aid]
    out = []
    for k, o in kids:
        n = sum(1 for l in res if l[{"Suburb": "s", "City": "c", "Province": "pv"}[k]] == o["id"])
        out.append(dict(search_area(k, o), count=n, propertyCount=n))
    return {"searchAreas": out, **GA}

def area_info(kind, aid):
    o = areas_of(kind).get(aid)
    if not o: return None
    c = loc(o) if "lat" in o else loc(CT[o["cityId"]])
    d = {"Province": 1.0, "City": 0.15, "Suburb": 0.02}.get(kind, 0.1)
    ring = [{"latitude": c["latitude"] + a, "longitude": c["longitude"] + b} for a, b in ((d, -d), (d, d), (-d, d), (-d, -d))]
    return {"searchArea": search_area(kind, o), "polygons": [{"exterior": ring, "interiors": []}]}

def h_point_area(req):
    """The area at a point: suburb when zoomed in, city, then province when zoomed out."""
    lat, lng, z = req.q.float("latitude"), req.q.float("longitude"), req.q.float("zoomLevel") or 12
    kind = zoom_kind(z)
    best = min(areas_of(kind).values(), key=lambda o: (o["lat"] - lat) ** 2 + (o["lng"] - lng) ** 2)
    return {"areaInformation": [area_info(kind, best["id"])], **GA}

def zoom_kind(z):
    """A band's upper bound is its own (the zoom the app shows that kind of area at)."""
    for k, lo, hi in D["zoomLevels"]:
        if lo <= z <= hi: return k
    return "Suburb"

def h_multi_area(req):
    return {"areaInformation": [a for a in (area_info(r.get("type"), int(r.get("id") or 0)) for r in req.b or []) if a], **GA}

def canon(n):
    """The app keeps listing numbers it stores with a "P24-" prefix and sends them so: the same listing."""
    return n[4:] if n and n.startswith("P24-") else n

def h_favourite_add(req):
    st, n = state(req.sub), req.m[0]
    if canon(n) not in LS: return {"result": "InvalidListingNumber", "userFavourites": st["fav"], **GA}
    if any(f["listingNumber"] == n for f in st["fav"]): return {"result": "Exists", "userFavourites": st["fav"], **GA}
    g = req.q.int("groupId")
    gd = group_details(LS[canon(n)])
    st["fav"].append({"id": nid(), "listingNumber": n, "groupId": g, "isPrimaryInGroup": bool(gd) and gd["listingNumbers"][0] == canon(n),
                      "favouriteDate": iso(now()), "comments": None})
    return {"result": "Added", "userFavourites": st["fav"], **GA}

def h_favourite_del(req):
    st, n = state(req.sub), req.q.get("listingNumber")
    before = len(st["fav"])
    st["fav"][:] = [f for f in st["fav"] if f["listingNumber"] != n]
    if len(st["fav"]) == before: raise Err(404, "Favourite %s not found" % n)
    return GA

def h_comment(req):
    kind, i = req.m[0], int(req.m[1])
    items = state(req.sub)["fav" if kind == "favourites" else "enq"]
    for f in items:
        if f["id"] == i:
            f["comments"] = req.b.get("value")
            return GA
    raise Err(404, "Not found")

def h_alert_add(req):
    st, a = state(req.sub), dict(req.b)
    same = [x for x in st["alerts"] if {k: v for k, v in x.items() if k not in ("id", "creationDate", "lastModifiedDate")} ==
            {k: v for k, v in a.items() if k not in ("id", "creationDate", "lastModifiedDate")}]
    if same: return {"result": "Exists", "alertId": same[0]["id"], **GA}
    a.update(id=nid(), creationDate=iso(now()), lastModifiedDate=iso(now()))
    a.setdefault("notificationsEnabled", True)
    st["alerts"].append(a)
    return {"result": "Added", "alertId": a["id"], **GA}

def h_alert_put(req):
    for a in state(req.sub)["alerts"]:
        if a["id"] == req.b.get("id"):
            a.update(req.b, lastModifiedDate=iso(now()))
            return GA
    raise Err(404, "Alert not found")

def h_alert_del(req):
    st = state(req.sub)
    keep = [a for a in st["alerts"] if req.m and a["id"] != int(req.m[0])]
    if req.m and len(keep) == len(st["alerts"]): raise Err(404, "Alert not found")
    st["alerts"][:] = keep
    return GA

def h_sync_alerts(req):
    """Alerts kept on the device are merged in (new ones added, known ones updated); returns them all."""
    st = state(req.sub)
    for a in req.b or []:
        old = next((x for x in st["alerts"] if a.get("id") and x["id"] == a["id"]), None)
        if old: old.update(a)
        else:
            req.b = a
            h_alert_add(req)
    return {"userAlerts": st["alerts"], **GA}

def h_register(req):
    b = req.b
    name = (b.get("username") or "").strip()
    if not EMAIL.match(name): return {"isSuccess": False, "message": "Email address is not valid", **GA}
    if len(b.get("password") or "") < 6:
        return {"isSuccess": False, "message": "Password must have at least 6 characters", **GA}
    if name.lower() in USERS:
        return {"isSuccess": False, "message": "An account with this email address already exists", **GA}
    USERS[name.lower()] = {"id": nid(), "username": name, "password": b["password"], "firstName": b.get("firstName"),
                           "lastName": b.get("lastName"), "mobileNumber": b.get("mobileNumber"), "status": "Inactive"}
    tok = secrets.token_urlsafe(12)  # would be e-mailed: users/activate takes it (or the username)
    RESETS["act:" + tok] = name.lower()
    print("activation token for %s: %s (link: /activate?token=%s)" % (name, tok, tok), file=sys.stderr)
    return {"isSuccess": True, "message": "Account created", **GA}

def h_login(req):
    u = USERS.get((req.b.get("userName") or "").strip().lower())
    if not u or u["password"] != req.b.get("userPassword"): raise Plain(403, "Incorrect email address or password")
    return login_response(u, "user-%d" % u["id"])

def h_login_app(req):
    dev = req.h.get("P24-UniqueUserId") or "000000000000000000000000"
    if dev == "000000000000000000000000": dev = secrets.token_hex(12)
    return login_response(None, "device-" + dev)

def h_refresh(req):
    with LOCK: old = REFRESH.pop(req.b.get("refreshToken") or "", None)
    if not old: raise Err(401, "Refresh token is not valid")
    acc, ref = issue(*old)
    return {"accessToken": acc, "refreshToken": ref}

def h_profile_put(req):
    u = user_of(req)
    m = req.b.get("mobileNumber")
    if m and not re.fullmatch(r"\+?\d{9,12}", re.sub(r"[\s-]", "", m)):
        return {"result": "MobileInvalid", "errorMessage": "Mobile number is not valid", **GA}
    u.update({k: req.b[k] for k in ("firstName", "lastName", "mobileNumber") if k in req.b})
    return {"result": "Ok", **GA}

def h_profile_password(req):
    u, b = user_of(req), req.b
    if b.get("currentPassword") != u["password"]:
        return {"isSuccess": False, "message": "Current password is incorrect", **GA}
    if not b.get("newPassword") or b["newPassword"] != b.get("repeatNewPassword") or len(b["newPassword"]) < 6:
        return {"isSuccess": False, "message": "New passwords must match and have at least 6 characters", **GA}
    u["password"] = b["newPassword"]
    return {"isSuccess": True, "message": "Password changed", **GA}

def h_reset(req):
    u = USERS.get((req.b.get("username") or "").strip().lower())
    if not u: raise Err(404, "No account with this email address")
    tok = secrets.token_urlsafe(16)
    RESETS[tok] = u["username"].lower()
    print("reset-password token for %s: %s (link: /reset-password?token=%s)" % (u["username"], tok, tok), file=sys.stderr)
    return GA

def h_change(req):
    name = RESETS.get(req.b.get("token") or "")
    if not name: return {"isSuccess": False, "message": "The reset link is not valid or has been used", **GA}
    if len(req.b.get("newPassword") or "") < 6:
        return {"isSuccess": False, "message": "Password must have at least 6 characters", **GA}
    del RESETS[req.b["token"]]
    USERS[name]["password"] = req.b["newPassword"]
    return {"isSuccess": True, "message": "Password changed", **GA}

def h_delete_user(req):
    u = user_of(req)
    del USERS[u["username"].lower()]
    STATE.pop(req.sub, None)
    with LOCK:
        for t in [t for t, v in TOKENS.items() if v[1] == u["id"]]: del TOKENS[t]
    return GA

def h_mark(req, read=True, ids=None):
    st = state(req.sub)
    for i in ids if ids is not None else [n["id"] for n in notifications(req.sub)]:
        (st["read"].add if read else st["read"].discard)(int(i))
    return GA

def h_feed(req):
    ns, st = notifications(req.sub), state(req.sub)
    out = page(sorted(ns, key=lambda n: -n["id"]), req.q.int("startIndex", 0), req.q.int("pageSize", 20))
    st["delivered"].update(n["id"] for n in out)
    return {"unreadCount": sum(1 for n in ns if not n["read"]), "notifications": out, **GA}

def h_user_details(req, kind):
    st, key = state(req.sub), "fav" if kind == "favourites" else "enq"
    items = sorted(st[key], key=lambda f: -f["id"])
    p, size = max(1, req.q.int("page", 1)), req.q.int("pageSize", 20)
    rows = [{"favourite" if key == "fav" else "enquiry": f, "listing": summary(LS[canon(f["listingNumber"])])}
            for f in items[(p - 1) * size:p * size]]
    return {"userFavourites": rows, **GA} if key == "fav" else {"userEnquiries": rows, "totalCount": len(items), **GA}

def h_travel(req):
    o, d = req.b.get("origin") or {}, req.b.get("destination") or {}
    print("travel-time departs " + str(req.b.get("departureTime")), file=sys.stderr, flush=True)
    try:
        pts = [o] + list(req.b.get("waypoints") or []) + [d]
        legs = []
        for a, b in zip(pts, pts[1:]):
            la1, lo1, la2, lo2 = map(math.radians, (a["latitude"], a["longitude"], b["latitude"], b["longitude"]))
            km = 6371 * 2 * math.asin(math.sqrt(math.sin((la2 - la1) / 2) ** 2 + math.cos(la1) * math.cos(la2) * math.sin((lo2 - lo1) / 2) ** 2))
            legs.append({"distance": int(km * 1300), "duration": int(km * 1300 / 40 * 3.6),  # road ~1.3x, 40 km/h
                         "steps": [{"startLocation": a, "endLocation": b}]})
    except (KeyError, TypeError):
        return {"distance": 0, "duration": 0, "status": "Failed", **GA}
    return {"distance": sum(l["distance"] for l in legs), "duration": sum(l["duration"] for l in legs), "status": "Success",
            "routeDescription": "Estimated driving route", "legs": legs, "polyline": pts, **GA}

def h_init(req):
    i = D["init"]
    rng = lambda vs: [{"value": v, "displayValue": money(v)} for v in vs]
    return {"countryID": D["country"]["id"], "interestRate": i["interestRate"], "mappingTileUrl": i["mappingTileUrl"],
            "propertyTypes": [{"id": p["id"], "name": p["name"], "description": p["name"], "shortDescription": p["name"],
                               "pluralDescription": p["name"] + "s", "urlToken": p["category"].lower(),
                               "numberOfBedroomsApplicable": p["id"] in (4, 5, 6)} for p in D["propertyTypes"]],
            "salePriceRanges": rng(i["salePriceRanges"]), "rentalPriceRanges": rng(i["rentalPriceRanges"]),
            "sizeRanges": i["sizeRanges"], "floorSizeRanges": i["floorSizeRanges"], "erfSizeRanges": i["erfSizeRanges"],
            "reportListingReasons": [{"reasonTypeValue": k, "description": t, "validForConsumer": True, "validForAgent": True}
                                     for k, t in i["reportListingReasons"]], **GA}

def h_bond(req):
    b = D["bond"]
    # data.json gives each fee/levy bracket's lower bound; the app reads a bracket's amount as its
    # upper bound (the next bracket's lower bound; the last bracket takes all above)
    up = lambda rows: [[(rows[i + 1] if i + 1 < len(rows) else r)[0]] + list(r[1:]) for i, r in enumerate(rows)]
    fee = lambda rows: [{"amount": a, "baseCost": c, "partCost": p, "partAmount": s} for a, c, p, s in up(rows)]
    levy = [{"amount": a, "levyCost": c} for a, c in up(b["levyBrackets"])]
    return {"data": {"bondDataDate": b["bondDataDate"] + "T00:00:00+02:00", "primeRate": b["primeRate"],
                     "vatPercentage": b["vatPercentage"], "bondAndTransferCosts": {
                         "bankInitiationFee": b["bankInitiationFee"], "bondApplicationFeesTotal": b["bondApplicationFeesTotal"],
                         "transferApplicationFeesTotal": b["transferApplicationFeesTotal"], "bondFeeBrackets": fee(b["bondFeeBrackets"]),
                         "transferFeeBrackets": fee(b["transferFeeBrackets"]), "bondLevyBrackets": levy,
                         "transferLevyBrackets": levy, "obdaTiaEffectiveFrom": b["bondDataDate"],
                         "transferDutyBrackets": [{"amount": a, "baseCost": c, "percentage": p} for a, c, p in b["transferDutyBrackets"]]}},
            **GA}

def h_pin_details(req):
    out = []
    for n in req.q.all("listingNumbers"):
        l = LS.get(n)
        if l:
            s = summary(l)
            out.append({"mapPinDetailType": "Listing", "listingNumber": n, "priceDescription": s["displayPrice"],
                        "rentalTermDescription": s["rentalTermDescription"], "bedrooms": l["b"], "bathrooms": l["ba"],
                        "size": l["sz"], "unit": "m²", "suburbId": l["s"], "suburbName": s["suburbName"],
                        "thumbnailUrl": s["thumbnailUrl"], "description": PT[l["pt"]]["name"], "groupId": l.get("grp")})
    for i in req.q.all("developmentIds"):
        d = dev_by(i)
        m = dev_summary(d)
        out.append({"mapPinDetailType": "Development", "developmentId": d["id"], "description": d["name"],
                    "priceFromDescription": m["salePriceFromDescription"] or m["rentalPriceFromDescription"],
                    "priceToDescription": m["salePriceToDescription"] or m["rentalPriceToDescription"],
                    "suburbId": d["s"], "suburbName": m["suburbName"], "thumbnailUrl": m["thumbnailUrl"]})
    return {"pins": out, **GA}

def h_listing_pins(req):
    c = req.b.get("criteria") or {}
    res = find(c, polys_of(req.b))
    p = pins(res, req.q.int("maxItems"))
    return {"listingMapPins": p, "areas": suburb_counts(res) if req.q.get("includeRegion") != "false" else [],
            "mappedListings": len(grouped(res)), "totalListings": len(grouped(res)), **GA}

def h_dev_pins(req):
    res = find_devs(req.b.get("criteria"), None, polys_of(req.b))
    return {"totalDevelopments": len(res), "searchAreas": [search_area("Suburb", SB[d["s"]]) for d in res],
            "mapPins": [{"mapPinType": "Development", "developmentId": d["id"], "location": loc(SB[d["s"]]), "inAreas": True}
                        for d in res], **GA}

def h_region(req):
    out = []
    for kind, key in (("Suburb", "suburbIds"), ("City", "cityIds"), ("Province", "provinceIds"), ("Alias", "aliasIds")):
        out += [search_area(kind, areas_of(kind)[i]) for i in req.q.all(key, int) if i in areas_of(kind)]
    return {"searchAreas": out, **GA}

def h_polygon_areas(req):
    """Areas of the zoom level's kind whose centre lies in the polygon, counted for the criteria."""
    kind, pol = zoom_kind(req.q.float("zoomLevel") or 12), [p for p in polys_of(req.b) if p]
    res = find(req.b.get("criteria"), pol)
    out = []
    for o in areas_of(kind).values():
        if all(inside(p, o["lat"], o["lng"]) for p in pol):
            n = sum(1 for l in res if (l["s"], l["c"], l["pv"])[("Suburb", "City", "Province").index(kind)] == o["id"])
            out.append(dict(search_area(kind, o), count=n, propertyCount=n))
    return {"searchAreas": out, **GA}

def h_suburbs_with_count(req):
    res = find(req.b)
    out = [full_suburb(s, sum(1 for l in res if l["s"] == s["id"])) for s in SB.values()]
    return {"suburbs": [s for s in out if s["count"] or req.q.get("hasListings") != "true"], **GA}

def h_aliases(req):
    out = []
    for i in req.q.all("ids", int):
        a = AL.get(i)
        if a:
            subs = [full_suburb(SB[s], search_area("Suburb", SB[s])["count"]) for s in a["suburbIds"]]
            if req.q.get("hasListings") == "true": subs = [s for s in subs if s["count"]]
            out.append({"id": a["id"], "name": a["name"], "provinceId": a["provinceId"], "cityId": a["cityId"], "suburbs": subs,
                        "cities": [dict(full_city(CT[a["cityId"]]), count=sum(s["count"] for s in subs))]})
    return {"aliases": out, **GA}

def h_area_suggest_count(req):
    res = find(req.b)
    out = []
    for a in h_suggest(req):
        key = {"Suburb": "s", "City": "c", "Province": "pv"}.get(a["areaType"])
        n = sum(1 for l in res if (l[key] == a["id"] if key else l["s"] in AL[a["id"]]["suburbIds"]))
        out.append({"id": a["id"], "areaType": a["areaType"], "name": a["name"], "propertyCount": n})
    return {"areaSuggestions": out, **GA}

def h_lead(req):
    n = req.m[0]
    by_ref(n, "ListingNumber")
    MSGS.append({"kind": "lead", "to": n, **req.b})
    if req.sub and (req.b.get("message") or "").strip():
        state(req.sub)["enq"].append({"id": nid(), "date": iso(now()), "listingNumber": n, "groupId": LS[n].get("grp"),
                                      "comments": req.b["message"]})
    return GA

def h_view(req):
    by_ref(req.m[0], "ListingNumber")
    return GA

def h_oauth(req):
    raise Err(403, "Social sign-in is not available on the stand-in server")

def h_dev_lead(req):
    dev_by(req.m[0])
    MSGS.append({"kind": "lead", "to": req.m[0], **req.q})
    return GA

def h_user_status(req):
    u = USERS.get((req.b.get("username") or "").strip().lower())
    return u["status"] if u else "NotFound"

def h_activate(req):
    v = (req.b.get("username") or "").strip()
    u = USERS.get(v.lower()) or USERS.get(RESETS.pop("act:" + v, ""))
    if not u: raise Err(404, "No account with this email address")
    u["status"] = "Active"
    return GA

def h_device(req, add):
    tok = req.q.get("fcmToken")
    if not tok: raise Err(400, "fcmToken is required")
    (DEVICES.__setitem__(tok, req.q.get("type") or "Android") if add else DEVICES.pop(tok, None))
    return None

def one(kind, key):
    def h(req):
        o = areas_of(kind).get(int(req.m[0]))
        if not o: raise Err(404, "%s not found" % kind)
        return {key: {"City": full_city, "Suburb": full_suburb}[kind](o), **GA}
    return h

def hero(req):
    return {"images": [{"url": u} for u in D["heroImages"]]}

V = "/mobile/v23/"
ROUTES = [  # method, path pattern, handler, auth ("user": any valid token)
    ("GET", "initialization-data", h_init, None),
    ("GET", "app-version-expired", app_expired, None),
    ("GET", "all-home-page-hero-images", hero, None),
    ("GET", "bond-calculation-data", h_bond, None),
    ("POST", "auth/login-user", h_login, None),
    ("POST", "auth/login-app", h_login_app, None),
    ("POST", "auth/login-oauth", h_oauth, None),
    ("POST", "auth/refresh-token", h_refresh, None),
    ("POST", "auth/integrity", lambda r: {"appIntegrityVerdict": "UNEVALUATED", "deviceIntegrityVerdict": "UNEVALUATED",
                                          "userAccountVerdict": "UNEVALUATED", "errorMessage": None}, None),
    ("POST", "listings", lambda r: results(r.b, (), r.q), None),
    ("POST", "listings/polygon", lambda r: results(r.b.get("criteria") or {}, polys_of(r.b), r.q), None),
    ("POST", "listings/count", lambda r: {"count": len(grouped(find(r.b))), **GA}, None),
    ("POST", "listings/countwithpolygon", lambda r: {"count": len(grouped(find(r.b.get("criteria"), polys_of(r.b)))), **GA}, None),
    # A group's listings, each a listing of its own (no group of its own), as the group screen's rows open them.
    ("GET", "listings/summary", lambda r: {"listings": [dict(summary(l), hasGroupedDuplicates=False, duplicateGroupDetails=None) for l in (LS.get(canon(n)) for n in r.q.all("listingNumbers"))
                                                        if l and (r.q.get("includeOffPortalListings") == "true" or not l.get("off"))], **GA}, None),
    ("GET", "listings/group", lambda r: {"listings": [summary(LS[canon(n)]) for n in r.q.all("listingNumbers") if canon(n) in LS], **GA}, None),
    ("GET", "listings/([^/]+)/offPortal", lambda r: {"listings": summary(by_ref(unquote(r.m[0]), r.q.get("searchField") or "Any", True)), **GA}, None),
    ("GET", "listings/([^/]+)", lambda r: {"listing": detail(by_ref(unquote(r.m[0]), r.q.get("searchField") or "ListingNumber")), **GA}, None),
    ("POST", "(listings|developments)/([^/]+)/contact", h_contact, None),
    ("POST", "(listings|developments)/([^/]+)/report", h_report, None),
    ("POST", "listings/([^/]+)/leads", h_lead, None),
    ("POST", "listings/([^/]+)/views", h_view, None),
    ("POST", "map-pins/listings", h_listing_pins, None),
    ("POST", "map-pins/developments", h_dev_pins, None),
    ("GET", "map-pins/details", h_pin_details, None),
    ("POST", "developments", lambda r: dev_results(r.q, r.b), None),
    ("POST", "developments/polygon", lambda r: dev_results(r.q, r.b.get("criteria"), polys_of(r.b)), None),
    ("GET", "developments/([^/]+)/summary", lambda r: {"developmentSummary": dev_summary(dev_by(unquote(r.m[0])), r.q.get("developmentContextFilter")), **GA}, None),
    ("GET", r"developments/(\d+)", lambda r: {"development": dev_model(dev_by(r.m[0]), r.q.get("developmentContextFilter")), **GA}, None),
    ("POST", r"developments/(\d+)/leads", h_dev_lead, None),
    ("GET", "agencies/(\\d+)", lambda r: {"agency": agency(int(r.m[0])), **GA}, None),
    ("GET", "aliases", h_aliases, None),
    ("GET", "provinces", lambda r: {"provinces": [full_province(p) for p in PV.values() if (not r.q.all("provinceIds") or p["id"] in r.q.all("provinceIds", int))
                                                  and (r.q.get("hasListings") != "true" or search_area("Province", p)["count"])], **GA}, None),
    ("GET", r"cities/(\d+)", one("City", "city"), None),
    ("GET", r"suburbs/(\d+)", one("Suburb", "suburb"), None),
    ("POST", "suburbs/suburb-with-count", h_suburbs_with_count, None),
    ("GET", "search-areas", lambda r: {"searchAreas": h_suggest(r), **GA}, None),
    ("GET", "search-areas/region", h_region, None),
    ("POST", "search-areas/polygon", h_polygon_areas, None),
    ("POST", r"search-areas/(\d+)", h_area_children, None),
    ("GET", "suggested-areas/([^/]+)/developments", h_dev_suggest, None),
    ("POST", "suggested-areas/([^/]+)/listings", h_area_suggest_count, None),
    ("GET", "maps/zoom-levels", lambda r: [{"areaType": k, "zoomLevelLowerBound": lo, "zoomLevelUpperBound": hi} for k, lo, hi in D["zoomLevels"]], None),
    ("GET", "maps/point-zoom-to-area", h_point_area, None),
    ("GET", "maps/id-type-to-area", lambda r: {"areaInformation": area_info(r.q.get("areaType"), r.q.int("areaId", 0)), **GA}, None),
    ("POST", "maps/multiple-ids-types-to-areas", h_multi_area, None),
    ("POST", "maps/multiple-ids-types-to-areas-by-zoom", h_multi_area, None),
    ("POST", "route-information", h_route, None),
    ("POST", "travel-time", h_travel, None),
    ("POST", "general/contact-us", h_contact_us, None),
    ("POST", "user-devices/fcm-device", lambda r: h_device(r, True), None),
    ("DELETE", "user-devices/fcm-device", lambda r: h_device(r, False), None),
    ("POST", "users/register", h_register, None),
    ("POST", "users/user-status", h_user_status, None),
    ("POST", "users/activate", h_activate, None),
    ("PUT", "users/reset-password", h_reset, None),
    ("PUT", "users/change-password", h_change, None),
    ("DELETE", "users", h_delete_user, "user"),
    ("GET", "users/profile/user-details", lambda r: {"userProfileDetails": {k: user_of(r).get(k) for k in ("firstName", "lastName", "mobileNumber")}
                                                                            | {"twoStepVerificationMethod": "Disabled", "hasPassword": True}, **GA}, "user"),
    ("PUT", "users/profile/user-details", h_profile_put, "user"),
    ("PUT", "users/profile/password", h_profile_password, "user"),
    ("GET", "users/favourites", lambda r: {"userFavourites": state(r.sub)["fav"], **GA}, "user"),
    ("GET", "users/favourites/detail", lambda r: h_user_details(r, "favourites"), "user"),
    ("POST", r"users/favourites/(\d+)/comment", lambda r: h_comment(type(r)(r, m=("favourites", r.m[0]))), "user"),
    ("POST", "users/favourites/([^/]+)", h_favourite_add, "user"),
    ("DELETE", "users/favourites", h_favourite_del, "user"),
    ("GET", "users/enquiries/detail", lambda r: h_user_details(r, "enquiries"), "user"),
    ("POST", r"users/enquiry/(\d+)/comment", lambda r: h_comment(type(r)(r, m=("enquiries", r.m[0]))), "user"),
    ("POST", "users/user-alerts", h_alert_add, "user"),
    ("PUT", "users/user-alerts", h_alert_put, "user"),
    ("DELETE", "users/user-alerts", h_alert_del, "user"),
    ("DELETE", r"users/user-alerts/(\d+)", h_alert_del, "user"),
    ("POST", "users/sync-alerts", h_sync_alerts, "user"),
    ("GET", "homefeed/notificationswithcount", h_feed, "user"),
    ("GET", "homefeed/undelivered-count", lambda r: sum(1 for n in notifications(r.sub) if n["id"] not in state(r.sub)["delivered"]), "user"),
    ("PUT", "homefeed/notifications", lambda r: h_mark(r, True, r.b or []), "user"),
    ("PUT", "homefeed/markallnotificationsread", lambda r: h_mark(r, True), "user"),
    ("PUT", "homefeed/marknotificationsunread", lambda r: h_mark(r, False, [r.q.int("notificationId", 0)]), "user"),
]
ROUTES = [(m, re.compile(V + p + "$"), f, a) for m, p, f, a in ROUTES]

def agency(i):
    a = AG.get(i)
    if not a: raise Err(404, "Agency not found")
    return {"id": a["id"], "name": a["name"], "phoneNumber": agency_numbers(a)[0], "webSite": a["webSite"], "aboutUs": a["aboutUs"],
            "agencyBranding": True, "agencyImageUrl": "https://images.example/agencies/%d.png" % a["id"]}

class Query(dict):
    def get(self, k, d=None):
        v = super().get(k)
        return v[-1] if v else d

    def all(self, k, conv=str):
        return [conv(v) for v in super().get(k, [])]

    def int(self, k, d=None):
        v = self.get(k)
        return int(v) if v not in (None, "") else d

    def float(self, k):
        v = self.get(k)
        return float(v) if v not in (None, "") else None

class Req:
    def __init__(self, src=None, **kw):
        if src: self.__dict__.update(src.__dict__)
        self.__dict__.update(kw)

class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def log_message(self, *a):
        pass

    def handle_one(self, method):
        t0, u = time.time(), urlsplit(self.path)
        code, out = 200, None
        try:
            n = int(self.headers.get("Content-Length") or 0)
            raw = self.rfile.read(n) if n else b""
            try:
                body = json.loads(raw) if raw.strip() else {}
            except ValueError:
                raise Err(400, "Body is not valid JSON")
            paths = [(f, mt, a) for m, p, f, a in ROUTES for mt in [p.match(u.path)] if mt]
            hit = [(f, mt, a) for m, p, f, a in ROUTES if m == method for mt in [p.match(u.path)] if mt]
            if not hit: raise Err(405 if paths else 404, "No route for %s %s" % (method, u.path))
            f, mt, auth = hit[0]
            req = Req(q=Query(parse_qs(u.query)), b=body, m=mt.groups(), h=self.headers, sub=None, uid=None)
            hdr = self.headers.get("Authorization") or ""
            if hdr.startswith("Bearer ") and not u.path.startswith(V + "auth/"):
                with LOCK: tok = TOKENS.get(hdr[7:].strip())
                if not tok or tok[2] < time.time(): raise Err(401, "Access token is not valid or has expired")
                req.sub, req.uid = tok[0], tok[1]
            if auth and not req.sub: raise Err(401, "Sign-in required")
            out = f(req)
            if out is None: code = 204
        except Err as e:
            code, out = e.code, e.msg if isinstance(e, Plain) else {"errorMessage": e.msg, "errors": [e.msg]}
        except Exception as e:  # bad input shape (or a fault here): the app's error shape
            code, out = 400, {"errorMessage": "Bad request: %r" % e, "errors": [repr(e)]}
        plain = isinstance(out, str) and code >= 400
        data = b"" if code == 204 else out.encode() if plain else json.dumps(out).encode()
        self.send_response(code)
        if code == 401: self.send_header("WWW-Authenticate", "Bearer")
        if data: self.send_header("Content-Type", "text/plain; charset=utf-8" if plain else "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)
        print("%s %s %s %d %dB %.0fms %s" % (time.strftime("%H:%M:%S"), method, self.path, code, len(data), (time.time() - t0) * 1000,
                                             (out if plain else out.get("errorMessage")) if code >= 400 else ""), file=sys.stderr, flush=True)

    do_GET, do_POST = (lambda self: self.handle_one("GET")), (lambda self: self.handle_one("POST"))
    do_PUT, do_DELETE = (lambda self: self.handle_one("PUT")), (lambda self: self.handle_one("DELETE"))

def main():
    global TODAY, TTL
    ap = argparse.ArgumentParser(description=__doc__.split("\n")[0])
    ap.add_argument("--port", type=int, default=0)
    ap.add_argument("--port-file")
    ap.add_argument("--today", type=dt.date.fromisoformat, help="date for the expiry computation (YYYY-MM-DD)")
    ap.add_argument("--data", default=os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json"))
    ap.add_argument("--token-ttl", type=int, default=3600, help="access token lifetime in seconds")
    a = ap.parse_args()
    TODAY, TTL = a.today or TODAY, a.token_ttl
    load(a.data)
    srv = ThreadingHTTPServer(("127.0.0.1", a.port), Handler)
    port = srv.server_address[1]
    if a.port_file:
        with open(a.port_file, "w") as f: f.write(str(port))
    print("stand-in API on http://127.0.0.1:%d%s (data %s, today %s)" % (port, V, a.data, TODAY), file=sys.stderr, flush=True)
    try:
        srv.serve_forever()
    except KeyboardInterrupt:
        pass

if __name__ == "__main__": main()
