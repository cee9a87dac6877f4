// Stand-in for the payment backend: a small working server on this machine's loopback, on a free
// port, for the tests and the example. It answers the SDK's calls from what it is sent and from
// the orders registered into it; a failed call gets an error body {"errorCode","description"}.
package spay.sdk.stub;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import spay.sdk.data.dto.response.SPayErrorDto;
import spay.sdk.data.dto.response.UserInfoDto;
import spay.sdk.domain.model.response.AmountData;
import spay.sdk.domain.model.response.AuthResponseBody;
import spay.sdk.domain.model.response.BnplPayment;
import spay.sdk.domain.model.response.GraphBnpl;
import spay.sdk.domain.model.response.ListOfCardsResponseBody;
import spay.sdk.domain.model.response.MerchantInfo;
import spay.sdk.domain.model.response.PaymentOrderResponseBody;
import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody;
import spay.sdk.domain.model.response.PaymentToolInfo;
import spay.sdk.domain.model.response.SessionIdResponseBody;
import spay.sdk.domain.model.response.otp.ConfirmOtpResponseBody;
import spay.sdk.domain.model.response.otp.CreateOtpSdkResponseBody;
import spay.sdk.domain.model.response.payment_token.success_response.PaymentTokenResponseBody;

public final class PaymentBackendStub implements AutoCloseable {

    private static final int BNPL_PARTS = 4;

    private static final class Order {
        final String merchantLogin;
        final String orderId;
        final long amount;
        final String currency;
        final String payer;
        final List<String> cards;
        String status = "CREATED";
        String paymentToken;

        Order(String merchantLogin, String orderId, long amount, String currency, String payer, List<String> cards) {
            this.merchantLogin = merchantLogin;
            this.orderId = orderId;
            this.amount = amount;
            this.currency = currency;
            this.payer = payer;
            this.cards = cards;
        }
    }

    private static final class Failure extends Exception {
        final int status;
        final String errorCode;

        Failure(int status, String errorCode, String description) {
            super(description);
            this.status = status;
            this.errorCode = errorCode;
        }
    }

    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Map<String, Order> orders = new HashMap<>();
    // session id -> its order; a session from the token call has none
    private final Map<String, Order> sessions = new HashMap<>();
    private final Map<String, String> otpCodes = new HashMap<>();
    private final HttpServer server;

    public PaymentBackendStub() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort() + "/";
    }

    /**
     * Registers an order of a merchant: amount in minor units, the signed-in payer's name and the
     * payer's card numbers (the first is the priority card).
     */
    public synchronized void addOrder(String merchantLogin, String orderId, long amount, String currency,
                                      String payer, String... cards) {
        orders.put(merchantLogin + "/" + orderId,
                new Order(merchantLogin, orderId, amount, currency, payer, Arrays.asList(cards)));
    }

    /**
     * The code sent with an OTP, as the user would read it from the message.
     */
    public synchronized String otpCode(String otpId) {
        return otpCodes.get(otpId);
    }

    @Override
    public void close() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        int status = 200;
        Object answer;
        try {
            JsonObject body = "POST".equals(exchange.getRequestMethod())
                    ? gson.fromJson(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8), JsonObject.class)
                    : null;
            answer = answer(exchange.getRequestURI().getPath(), exchange.getRequestHeaders().getFirst("X-Session-Id"), body);
        } catch (Failure failure) {
            status = failure.status;
            answer = new SPayErrorDto(failure.errorCode, failure.getMessage());
        }
        byte[] bytes = answer == null ? new byte[0] : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        exchange.getResponseBody().write(bytes);
        exchange.close();
    }

    private Object answer(String path, String sessionId, JsonObject body) throws Failure {
        switch (path) {
            case "/ping":
                return null;
            case "/token":
                return newSession(null);
            case "/sessionId/orderId":
                return newSession(order(body.get("merchantLogin").getAsString(), body.get("orderId").getAsString()));
            case "/sessionId/purchase":
                return newSession(purchaseOrder(body));
            case "/auth/orderId":
            case "/auth/purchase":
                return new AuthResponseBody(new UserInfoDto(session(sessionId).payer));
            case "/listOfCards/orderId":
            case "/listOfCards/purchase":
                return cards(session(sessionId), body.get("priorityCardOnly").getAsBoolean());
            case "/bnplPlan":
                return plan(session(sessionId));
            case "/paymentOrder": {
                Order order = session(sessionId);
                card(order, body);
                order.status = "PAID";
                return new PaymentOrderResponseBody(order.orderId, order.status);
            }
            case "/paymentToken/orderId":
            case "/paymentToken/purchase": {
                Order order = session(sessionId);
                card(order, body);
                order.paymentToken = UUID.randomUUID().toString();
                return new PaymentTokenResponseBody(order.paymentToken, null);
            }
            case "/paymentToken/delete":
                session(sessionId).paymentToken = null;
                return null;
            case "/otp/create": {
                session(sessionId);
                String otpId = UUID.randomUUID().toString();
                otpCodes.put(otpId, String.format("%06d", random.nextInt(1_000_000)));
                return new CreateOtpSdkResponseBody(otpId);
            }
            case "/otp/confirm":
                session(sessionId);
                if (!body.get("otpCode").getAsString().equals(otpCodes.remove(body.get("otpId").getAsString()))) {
                    throw new Failure(400, "OTP_INVALID", "Wrong or used code");
                }
                return new ConfirmOtpResponseBody(true);
            default:
                throw new Failure(404, "NOT_FOUND", "No call " + path);
        }
    }

    private SessionIdResponseBody newSession(Order order) {
        String sessionId = UUID.randomUUID().toString();
        sessions.put(sessionId, order);
        return new SessionIdResponseBody(sessionId);
    }

    private Order order(String merchantLogin, String orderId) throws Failure {
        Order order = orders.get(merchantLogin + "/" + orderId);
        if (order == null) {
            throw new Failure(404, "ORDER_NOT_FOUND", "No order " + orderId + " of merchant " + merchantLogin);
        }
        return order;
    }

    private Order purchaseOrder(JsonObject body) throws Failure {
        JsonObject purchase = body.getAsJsonObject("purchase");
        Order order = order(body.get("merchantLogin").getAsString(), purchase.get("orderNumber").getAsString());
        if (order.amount != purchase.get("amount").getAsLong() || !order.currency.equals(purchase.get("currency").getAsString())) {
            throw new Failure(400, "PURCHASE_MISMATCH", "Purchase differs from order " + order.orderId);
        }
        return order;
    }

    private Order session(String sessionId) throws Failure {
        Order order = sessionId == null ? null : sessions.get(sessionId);
        if (order == null) {
            throw new Failure(401, "SESSION_UNKNOWN", "No order session " + sessionId);
        }
        return order;
    }

    private void card(Order order, JsonObject body) throws Failure {
        int paymentId = body.get("paymentId").getAsInt();
        if (paymentId < 1 || paymentId > order.cards.size()) {
            throw new Failure(400, "CARD_UNKNOWN", "No card " + paymentId);
        }
    }

    private ListOfCardsResponseBody cards(Order order, boolean priorityCardOnly) {
        AmountData amount = new AmountData(order.amount, order.currency);
        List<PaymentToolInfo> tools = new ArrayList<>();
        for (int i = 0; i < (priorityCardOnly ? Math.min(1, order.cards.size()) : order.cards.size()); i++) {
            tools.add(new PaymentToolInfo(i + 1, order.cards.get(i), "Card", null, null, amount, null, i == 0));
        }
        return new ListOfCardsResponseBody(tools, amount, order.merchantLogin, null,
                order.cards.size() > 1, null, new MerchantInfo(order.amount == 0));
    }

    private PaymentPlanBnplResponseBody plan(Order order) {
        List<BnplPayment> payments = new ArrayList<>();
        for (int i = 0; i < BNPL_PARTS; i++) {
            long part = order.amount / BNPL_PARTS + (i < order.amount % BNPL_PARTS ? 1 : 0);
            payments.add(new BnplPayment(part, order.currency, null));
        }
        return new PaymentPlanBnplResponseBody(new GraphBnpl(BNPL_PARTS, payments), null);
    }
}
