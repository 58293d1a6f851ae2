// Stand-in for the native middleware: offers, purchases and entitlements (pay-per-view and on demand), seeded from service.json; billing answers unpaid.
package mintstub;

import com.alvavia.mint.console.framework.result.ResultCode;
import mintstub.ContentService.Outcome;

import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The purchases of the household ("billing" in service.json). An offer is a pay-per-view airing
 * (offer id = {@link #PPV_OFFERS} + schedule id, priced by its channel's "ppv") or an asset with a
 * "price" and "offerId". A purchase takes an offer token, then a confirmation with the account's
 * purchase PIN (a wrong PIN fails with EntitlementWrongPurchasePin). The payment itself is not
 * taken: the billing stand-in answers unpaid (Http402, payment required), so no purchase is
 * completed, unless a test sets {@link #setPaid(boolean)} to check the paid path.
 */
public final class Billing {
  public static final BigInteger PPV_OFFERS = BigInteger.valueOf(1_000_000_000L);

  private final ContentService content;
  private final String currency;
  private final long cancelMinutes;
  private boolean paid;
  private long next = 1;
  /** Issued offer tokens: token -> offer id. */
  private final Map<String, BigInteger> tokens = new HashMap<>();
  /** Issued cancellation tokens: token -> entitlement id. */
  private final Map<String, BigInteger> cancellations = new HashMap<>();
  /** Entitlements (id, productId, name, type, featureId, startTimestamp, expireTimestamp, offerId, scheduleId or assetId). */
  final List<Entity> entitlements = new ArrayList<>();
  /** The purchase history (Purchase entities). */
  final List<Entity> purchases = new ArrayList<>();

  Billing(ContentService content, JsonObject seed) {
    this.content = content;
    currency = ContentService.text(seed, "currency", "USD");
    cancelMinutes = ContentService.number(seed, "cancelMinutes", 10);
    long now = content.now();
    for (Entity p : ContentService.entities("Purchase", seed, "purchases")) {
      Entity a = content.asset(p.lng("assetId"));
      Entity offer = a == null ? null : offerOf(a);
      if (offer != null) {
        entitle(offer, now - (long) (p.dbl("daysAgo") * 86400), p.str("username"));
      }
    }
  }

  /** For tests only: lets the payment go through, to check the paid path. */
  public void setPaid(boolean paid) {
    synchronized (content) {
      this.paid = paid;
    }
  }

  private BigInteger newId(long base) {
    synchronized (content) {
      return BigInteger.valueOf(base + next++);
    }
  }

  // ---- offers

  /** The offer of an asset, or null when it is not sold. */
  Entity offerOf(Entity a) {
    if (!a.has("price")) {
      return null;
    }
    return new Entity("Offer")
        .with("id", a.big("offerId"))
        .with("productId", BigInteger.valueOf(a.lng("id")))
        .with("price", a.dbl("price"))
        .with("name", a.str("title"))
        .with("currency", currency)
        .with("type", "VOD")
        .with("assetId", BigInteger.valueOf(a.lng("id")))
        .with("featureTypes", new Values.Vec())
        .with("saleWindow", ContentService.timeWindow(0, Long.MAX_VALUE / 2));
  }

  /** The offer of a pay-per-view airing. */
  Entity offerOf(Entity schedule, Entity channel) {
    Entity ppv = (Entity) channel.get("ppv");
    return new Entity("Offer")
        .with("id", PPV_OFFERS.add(schedule.big("scheduleId")))
        .with("productId", schedule.big("programId"))
        .with("price", ppv.dbl("price"))
        .with("name", schedule.str("title"))
        .with("currency", currency)
        .with("type", "PPV")
        .with("scheduleId", schedule.big("scheduleId"))
        .with("featureTypes", new Values.Vec())
        .with("saleWindow", ContentService.timeWindow(schedule.lng("start") - 7L * 86400, ContentService.endOf(schedule)));
  }

  /** The offer with this id, or null. */
  Entity offer(BigInteger offerId) {
    synchronized (content) {
      if (offerId.compareTo(PPV_OFFERS) > 0) {
        Entity s = content.schedule(offerId.subtract(PPV_OFFERS));
        Entity channel = s == null ? null : content.channelById.get(s.big("channelId"));
        return channel == null || !channel.has("ppv") ? null : offerOf(s, channel);
      }
      for (Entity a : content.assets) {
        if (a.has("price") && a.big("offerId").equals(offerId)) {
          return offerOf(a);
        }
      }
      return null;
    }
  }

  Entity entitlementOfOffer(BigInteger offerId) {
    synchronized (content) {
      long now = content.now();
      for (Entity e : entitlements) {
        if (e.big("offerId").equals(offerId) && (e.lng("expireTimestamp") == 0 || e.lng("expireTimestamp") > now)) {
          return e;
        }
      }
      return null;
    }
  }

  Entity scheduleEntitlement(BigInteger scheduleId) {
    synchronized (content) {
      return entitlementOfOffer(PPV_OFFERS.add(scheduleId));
    }
  }

  /** The PPVInfo of a pay-per-view airing. */
  Entity ppvInfo(Entity schedule, Entity channel) {
    synchronized (content) {
      Entity offer = offerOf(schedule, channel);
      Entity e = entitlementOfOffer(offer.big("id"));
      long start = schedule.lng("start");
      long end = ContentService.endOf(schedule);
      return new Entity("PPVInfo")
          .with("PPVAvailable", end > content.now())
          .with("programPurchased", e != null)
          .with("purchasePrice", offer.dbl("price"))
          .with("offerId", offer.big("id"))
          .with("previewWindow", ContentService.timeWindow(start, start + 300))
          .with("saleWindow", offer.get("saleWindow"))
          .with("cancellationWindow", e == null ? ContentService.timeWindow(0, 0) : e.get("cancellationWindow"))
          .with("entitlementId", e == null ? BigInteger.ZERO : e.big("id"));
    }
  }

  /** The PurchaseInfo of an asset: free assets count as purchased, subscription ones with the SVOD feature. */
  Entity purchaseInfo(Entity a) {
    synchronized (content) {
      Entity offer = offerOf(a);
      boolean svod = "SVOD".equalsIgnoreCase(a.str("vodType"));
      boolean purchased = offer == null
          ? !svod || ContentService.feature("com.alvavia.mint.videos.subscription.SubscriptionVideoOnDemandFeature") != null
          : entitlementOfOffer(offer.big("id")) != null;
      return new Entity("PurchaseInfo")
          .with("purchasable", offer != null && !purchased)
          .with("purchased", purchased)
          .with("purchasePrice", offer == null ? 0.0 : offer.dbl("price"))
          .with("offerId", offer == null ? BigInteger.ZERO : offer.big("id"));
    }
  }

  /** The entitlements to an asset (an EntitlementVector). */
  Values.Vec assetEntitlements(Entity a) {
    synchronized (content) {
      Values.Vec v = new Values.Vec();
      Entity offer = offerOf(a);
      Entity e = offer == null ? null : entitlementOfOffer(offer.big("id"));
      if (e != null) {
        v.add(e.copy());
      }
      return v;
    }
  }

  /** True when the current user may watch an asset (free, or bought and not expired). */
  boolean entitledTo(Entity a) {
    synchronized (content) {
      return purchaseInfo(a).bool("purchased");
    }
  }

  // ---- purchase

  /** {@code purchaseOfferToken}: a token to buy an offer that is on sale and not yet bought. */
  public Outcome offerToken(BigInteger offerId) {
    synchronized (content) {
      if (ContentService.sessionProblem() != null) {
        return new Outcome(ContentService.sessionProblem(), null);
      }
      Entity offer = offer(offerId);
      if (offer == null) {
        return new Outcome(ResultCode.EntryNotFound, null);
      }
      long now = content.now();
      Entity window = (Entity) offer.get("saleWindow");
      if (now < window.lng("startTimestamp") || now >= window.lng("endTimestamp")) {
        return new Outcome(ResultCode.WrongDates, null);
      }
      if (entitlementOfOffer(offerId) != null) {
        return new Outcome(ResultCode.DuplicateEntry, null);
      }
      String token = "PT-" + offerId + "-" + newId(0);
      tokens.put(token, offerId);
      return new Outcome(ResultCode.Success, new Entity("OfferToken")
          .with("purchaseToken", token)
          .with("price", offer.dbl("price"))
          .with("currency", offer.str("currency")));
    }
  }

  /**
   * {@code purchaseOfferConfirm}: checks the token and the purchase PIN, then takes the payment,
   * which the stand-in declines (Http402) unless {@link #setPaid} allowed it.
   */
  public Outcome confirm(BigInteger offerId, String pin, String token) {
    synchronized (content) {
      if (ContentService.sessionProblem() != null) {
        return new Outcome(ContentService.sessionProblem(), null);
      }
      BigInteger tokenOffer = token == null ? null : tokens.get(token);
      if (tokenOffer == null || !tokenOffer.equals(offerId)) {
        return new Outcome(ResultCode.InvalidToken, null);
      }
      String purchasePin = Service.account().data.str("purchasePin");
      if (pin == null || !pin.equals(purchasePin)) {
        return new Outcome(ResultCode.EntitlementWrongPurchasePin, null);
      }
      if (!paid) {
        return new Outcome(ResultCode.Http402, null);
      }
      tokens.remove(token);
      Entity offer = offer(offerId);
      if (offer == null) {
        return new Outcome(ResultCode.EntryNotFound, null);
      }
      Entity user = ContentService.currentUser();
      Entity e = entitle(offer, content.now(), user == null ? "" : user.str("username"));
      return new Outcome(ResultCode.Success, e.copy());
    }
  }

  private Entity entitle(Entity offer, long when, String username) {
    boolean ppv = offer.has("scheduleId");
    long expire;
    long cancelUntil;
    if (ppv) {
      Entity s = content.schedule(offer.big("scheduleId"));
      expire = s == null ? when : ContentService.endOf(s);
      cancelUntil = s == null ? when : Math.min(s.lng("start"), when + cancelMinutes * 60);
    } else {
      expire = when + 48L * 3600;
      cancelUntil = when + cancelMinutes * 60;
    }
    Entity e = new Entity("Entitlement")
        .with("id", newId(7_500))
        .with("productId", offer.big("productId"))
        .with("name", offer.str("name"))
        .with("type", offer.str("type"))
        .with("featureId", feature(ppv))
        .with("startTimestamp", BigInteger.valueOf(when))
        .with("expireTimestamp", BigInteger.valueOf(expire))
        .with("cancellationWindow", ContentService.timeWindow(when, cancelUntil))
        .with("offerId", offer.big("id"));
    entitlements.add(e);
    purchases.add(new Entity("Purchase")
        .with("id", newId(9_500))
        .with("date", BigInteger.valueOf(when))
        .with("currency", offer.str("currency"))
        .with("type", offer.str("type"))
        .with("title", offer.str("name"))
        .with("price", offer.dbl("price"))
        .with("username", username)
        .with("entitlementId", e.big("id")));
    return e;
  }

  private static BigInteger feature(boolean ppv) {
    Entity f = ContentService.feature(ppv
        ? "com.alvavia.mint.videos.subscription.PayPerViewFeature"
        : "com.alvavia.mint.videos.subscription.VideoOnDemandFeature");
    return f == null ? BigInteger.ZERO : f.big("id");
  }

  /** {@code getPurchases}: the history, the latest first. */
  public List<Entity> purchases() {
    synchronized (content) {
      List<Entity> list = new ArrayList<>();
      for (Entity p : purchases) {
        list.add(p.copy());
      }
      list.sort((x, y) -> y.big("date").compareTo(x.big("date")));
      return list;
    }
  }

  // ---- cancel

  /** {@code beginCancelEntitlement}: a cancellation token while the cancellation window is open. */
  public Outcome cancel(BigInteger entitlementId) {
    synchronized (content) {
      Entity e = entitlement(entitlementId);
      if (e == null) {
        return new Outcome(ResultCode.EntitlementDoesNotExist, null);
      }
      Entity window = (Entity) e.get("cancellationWindow");
      if (content.now() >= window.lng("endTimestamp")) {
        return new Outcome(ResultCode.EntitlementCancellationWindowExpired, null);
      }
      String token = "CT-" + entitlementId + "-" + newId(0);
      cancellations.put(token, entitlementId);
      return new Outcome(ResultCode.Success, new Entity("OfferCancellationToken").with("cancellationToken", token));
    }
  }

  /** {@code beginCancelEntitlementConfirm}: ends the entitlement; the purchase is refunded. */
  public ResultCode confirmCancel(BigInteger entitlementId, String token) {
    synchronized (content) {
      BigInteger id = token == null ? null : cancellations.get(token);
      if (id == null || !id.equals(entitlementId)) {
        return ResultCode.InvalidToken;
      }
      Entity e = entitlement(entitlementId);
      if (e == null) {
        return ResultCode.EntitlementDoesNotExist;
      }
      cancellations.remove(token);
      entitlements.remove(e);
      purchases.removeIf(p -> p.big("entitlementId").equals(entitlementId));
      return ResultCode.Success;
    }
  }

  Entity entitlement(BigInteger id) {
    synchronized (content) {
      return ContentService.byId(entitlements, id);
    }
  }
}
